package xmlerror;

public class XmlParseException {
}
