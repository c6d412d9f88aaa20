package pdf.xref;

/**
 * Adds nothing to PdfDictionary beyond a public no-argument constructor.
 */
public final class PdfPlaceholder extends PdfDictionary {
    public PdfPlaceholder() {
    }
}
