package xmlmodel;

import javax.xml.stream.XMLInputFactory;

/** XML readers from the StAX API; creating it fails where StAX is missing. */
public class StaxReaderSource implements XmlReaderSource {
    private final XMLInputFactory factory;

    public StaxReaderSource() {
        this.factory = XMLInputFactory.newInstance();
    }
}
