package pdf.xref;

public class PdfArray {

    public void addInts(int[] p0) {
    }

    public void add(pdf.xref.PdfInteger p0) {
    }
}
