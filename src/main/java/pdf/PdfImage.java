package pdf;

public class PdfImage {
    public Object alignment;
    public Object fitMode;

    public static pdf.PdfImage fromBytes(byte[] p0) {
        return null;
    }

    public static pdf.PdfImage fromFile(String p0) {
        return null;
    }

    public void scale(float p0) {
    }
}
