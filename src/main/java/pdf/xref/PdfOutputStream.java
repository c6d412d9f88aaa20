package pdf.xref;

public class PdfOutputStream {

    public void write(int p0) {
    }
}
