package pdf.xref;

import java.io.IOException;
import java.io.OutputStream;

/** A PDF value. type: 1 boolean, 2 number, 3 string, 4 name, 5 array, 6 dictionary, 7 stream, 10 reference. */
public abstract class PdfObject {
    public int type;

    protected PdfObject(int type) {
        this.type = type;
    }

    /** Writes the value in PDF syntax. */
    public abstract void write(PdfUtils document, OutputStream stream) throws IOException;
}
