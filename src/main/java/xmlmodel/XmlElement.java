/*
 * An XML element with a name, value, prefix, attributes and escape mode; lookup gives a named
 * child.
 */
package xmlmodel;

public interface XmlElement extends NamedValue {

    xmlmodel.XmlElement addAttribute(String attributeName, String attributeValue);

    xmlmodel.AttributeSink getAttributes();

    xmlmodel.EscapeMode getMode();

    String getName();

    xmlmodel.ElementContext getParent();

    String getPrefix();

    String getValue();

    xmlmodel.XmlElement lookup(String childName) throws java.io.IOException, javax.xml.stream.XMLStreamException, xmlerror.XmlParseException;

    String resolveNamespace(boolean inherit);

    /**
     * In XmlElementWriter, true writes the value as CDATA and false writes it as escaped text.
     */
    void setDataMode(boolean data);

    void setPrefix(String newPrefix);

    void setValue(String newValue);
}
