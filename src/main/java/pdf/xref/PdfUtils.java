package pdf.xref;

import java.io.IOException;
import java.io.OutputStream;
import java.util.TreeSet;
import java.util.zip.Deflater;

/**
 * The writer of one PDF file: the counted output, the object body with its cross-reference
 * table, and the compression level of content streams.
 */
public class PdfUtils {
    public int compression = Deflater.DEFAULT_COMPRESSION;
    public PdfOutputStream output;
    public final XrefTableWriter body = new XrefTableWriter();

    PdfUtils(OutputStream out) {
        this.output = new PdfOutputStream(out);
        this.output.write(pdf.TextEncoding.toBytes("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n"));
        this.body.document = this;
        this.body.entries = new TreeSet();
        // object 0 heads the list of free numbers
        this.body.entries.add(new XrefEntry(0));
        this.body.objectCount = 1;
        this.body.offset = this.output.position;
    }

    /** Makes the document write itself to out. */
    public static void attachWriter(pdf.PdfDocument document, OutputStream out) {
        document.writer = new PdfUtils(out);
    }

    /** Same as attachWriter. */
    public static void write(pdf.PdfDocument document, OutputStream out) {
        attachWriter(document, out);
    }

    /** Writes the cross-reference section and trailer for root, then closes the file. */
    public void finish(PdfReference root) throws IOException {
        long xrefOffset = this.output.position;
        this.body.writeXref(this.output, null, root, null);
        this.output.write(pdf.TextEncoding.toBytes("startxref\n" + xrefOffset + "\n%%EOF\n"));
        this.output.close();
    }
}
