package pdf;

public class PdfFont {
    public Object alignment;
    public Object spacing;
    public Object style;

    public PdfFont() {
    }

    public PdfFont(String p0) {
    }
}
