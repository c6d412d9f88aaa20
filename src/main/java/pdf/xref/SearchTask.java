package pdf.xref;

public abstract class SearchTask {

    public abstract void write(pdf.xref.PdfUtils document, java.io.OutputStream stream);
}
