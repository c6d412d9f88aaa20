package app.soap;

/**
 * Stand-in for the SOAP client's simple value: the text of one reply element that has no child
 * elements, with the element's namespace and name. toString() gives the text.
 */
public class SoapPrimitive {
    public final String namespace;
    public final String name;
    public final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
