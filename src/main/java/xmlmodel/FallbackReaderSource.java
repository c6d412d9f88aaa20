package xmlmodel;

/** The other XML reader sources: 3 the platform's pull parser, 0 the DOM parser. */
public class FallbackReaderSource implements XmlReaderSource {
    public final int kind;

    public FallbackReaderSource(int kind) {
        this.kind = kind;
    }
}
