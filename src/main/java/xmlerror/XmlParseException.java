package xmlerror;

/** Thrown when an XML element or attribute of the favourites document cannot be read. */
public class XmlParseException extends Exception {
    public XmlParseException(String message) {
        super(message);
    }
}
