package pdf.xref;

public class PdfInteger {

    public PdfInteger() {
    }

    public PdfInteger(int p0) {
    }

    public PdfInteger(Integer p0) {
    }
}
