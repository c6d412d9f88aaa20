package pdf.xref;

public class PdfUtils {
    public Object compression;
    public Object output;

    public static void attachWriter(pdf.PdfDocument p0, java.io.FileOutputStream p1) {
    }

    public static void write(pdf.PdfDocument p0, java.io.FileOutputStream p1) {
    }
}
