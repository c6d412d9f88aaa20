/*
 * Represents a PDF name, written as a slash followed by its text, with shared constants for the
 * keys and values used by cross-reference and stream dictionaries. Equality and hash code rest
 * only on the text, so a new PdfName("Type") finds the entry stored under TYPE in a dictionary's
 * map.
 */
package pdf.xref;

import java.io.IOException;
import java.io.OutputStream;

/** A PDF name (/Name). */
public class PdfName extends PdfObject {
    public static final PdfName FIRST = new PdfName("First");
    public static final PdfName ID = new PdfName("ID");
    public static final PdfName INDEX = new PdfName("Index");
    public static final PdfName INFO = new PdfName("Info");
    public static final PdfName N = new PdfName("N");
    public static final PdfName OBJ_STM = new PdfName("ObjStm");
    public static final PdfName ROOT = new PdfName("Root");
    public static final PdfName SIZE = new PdfName("Size");
    public static final PdfName TYPE = new PdfName("Type");
    public static final PdfName W = new PdfName("W");
    public static final PdfName XREF = new PdfName("XRef");
    public static final PdfName LENGTH = new PdfName("Length");
    public static final PdfName FILTER = new PdfName("Filter");
    public static final PdfName FLATE_DECODE = new PdfName("FlateDecode");

    /**
     * Written as it is after the slash, with no escaping of spaces or delimiters.
     */
    public final String name;

    public PdfName(String name) {
        super(4);
        this.name = name;
    }

    @Override
    public void write(PdfUtils document, OutputStream stream) throws IOException {
        stream.write(pdf.TextEncoding.toBytes("/" + this.name));
    }

    /**
     * Keeping equals and hashCode on name together is what lets PdfDictionary's LinkedHashMap
     * replace a key put twice rather than hold it twice.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof PdfName && ((PdfName) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
