package pdf.xref;

public class PdfObject {
    public int type;
}
