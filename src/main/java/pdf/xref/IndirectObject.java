package pdf.xref;

public class IndirectObject {

    public IndirectObject() {
    }

    public IndirectObject(int p0, pdf.xref.PdfObject p1, pdf.xref.PdfUtils p2) {
    }

    public IndirectObject(int p0, pdf.xref.PdfStream p1, pdf.xref.PdfUtils p2) {
    }

    public void write(Object p0) {
    }
}
