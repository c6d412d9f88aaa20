package xmlmodel;

import javax.xml.stream.XMLInputFactory;

/** XML readers from the StAX API; creating it fails where StAX is missing. */
public class HttpClientBuilder implements DialogDismissListener {
    private final XMLInputFactory factory;

    public HttpClientBuilder() {
        this.factory = XMLInputFactory.newInstance();
    }
}
