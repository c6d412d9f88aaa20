package pdf.xref;

public class PdfStream {
    public Object dictionary;

    public PdfStream() {
    }

    public PdfStream(Object p0) {
    }

    public void put(Object p0, Object p1) {
    }

    public void put(Object p0, pdf.xref.PdfArray p1) {
    }

    public void put(Object p0, pdf.xref.PdfInteger p1) {
    }

    public void setCompression(Object p0) {
    }
}
