package pdf;

/**
 * A paragraph of text. alignment: 0 left, 1 centred, 2 right; spacing: extra space above it in
 * points; style: 0 normal, 1 bold.
 */
public class PdfFont {
    public final String text;
    public int alignment;
    public float spacing;
    public int style;

    public PdfFont(String text) {
        this.text = text == null ? "" : text;
    }
}
