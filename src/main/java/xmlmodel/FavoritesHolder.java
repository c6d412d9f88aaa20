package xmlmodel;

public interface FavoritesHolder extends NamedValue {

    xmlmodel.FavoritesHolder addAttribute(String attributeName, String attributeValue);

    xmlmodel.AttributeSink getAttributes();

    xmlmodel.EscapeMode getMode();

    String getName();

    xmlmodel.ElementContext getParent();

    String getPrefix();

    String getValue();

    xmlmodel.FavoritesHolder lookup(String childName) throws java.io.IOException, javax.xml.stream.XMLStreamException, xmlerror.XmlParseException;

    String resolveNamespace(boolean inherit);

    void setDataMode(boolean data);

    void setPrefix(String newPrefix);

    void setValue(String newValue);
}
