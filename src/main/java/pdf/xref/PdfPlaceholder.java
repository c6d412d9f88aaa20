package pdf.xref;

/**
 * Adds nothing to SearchTask beyond a public no-argument constructor.
 */
public final class PdfPlaceholder extends SearchTask {
    public PdfPlaceholder() {
    }
}
