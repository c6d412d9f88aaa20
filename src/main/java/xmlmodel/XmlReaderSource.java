package xmlmodel;

/** A source of XML readers; XmlFactories picks the first one the platform can create. */
public interface XmlReaderSource {
}
