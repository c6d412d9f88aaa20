package xmlmodel;

/** The other XML reader sources: 3 the platform's pull parser, 0 the DOM parser. */
public class FallbackFactory implements DialogDismissListener {
    public final int kind;

    public FallbackFactory(int kind) {
        this.kind = kind;
    }
}
