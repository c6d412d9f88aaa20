package app.soap;

import java.util.ArrayList;

/**
 * Stand-in for the SOAP client's structured object: a named element in a namespace with ordered,
 * named properties. Used both for the request body (properties written as child elements) and for
 * the parsed reply (child elements read back as SoapPrimitive values or nested SoapRequest objects).
 */
public class SoapRequest {
    public final String namespace;
    public final String name;
    /** Property values, in the order they were added or read. */
    public final ArrayList<Object> properties = new ArrayList<>();
    /** Property names, index for index with properties. */
    public final ArrayList<String> names = new ArrayList<>();

    public SoapRequest(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property; note the argument order: value first, then its name. */
    public SoapRequest addProperty(Object value, String name) {
        properties.add(value);
        names.add(name);
        return this;
    }

    public Object getProperty(int index) {
        return properties.get(index);
    }

    /** The value of the first property with this name, or null when there is none. */
    public Object getPropertyValue(String name) {
        int i = names.indexOf(name);
        return i < 0 ? null : properties.get(i);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(name).append('{');
        for (int i = 0; i < properties.size(); i++) {
            b.append(names.get(i)).append('=').append(properties.get(i)).append("; ");
        }
        return b.append('}').toString();
    }
}
