package pdf;

public class PdfDocument {
    public boolean isOpen;
    public Object marginBottom;
    public Object marginLeft;
    public Object marginRight;
    public Object marginTop;
    public Object pageRect;

    public void addImage(pdf.PdfImage p0) {
    }

    public void add(pdf.PdfFont p0) {
    }

    public void add(pdf.PdfImage p0) {
    }

    public void beginPage() {
    }

    public void close() {
    }

    public void open() {
    }
}
