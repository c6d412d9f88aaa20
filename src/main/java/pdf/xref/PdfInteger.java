/*
 * Holds a PDF number already turned into its text, so write only emits those characters.
 */
package pdf.xref;

import java.io.IOException;
import java.io.OutputStream;

/** A PDF number. */
public class PdfInteger extends PdfObject {
    public final String value;

    public PdfInteger(int value) {
        super(2);
        // An int is written in plain decimal, so 42 becomes "42".
        this.value = String.valueOf(value);
    }

    /**
     * A float is formatted under Locale.ROOT, so the decimal mark is always a dot; 1.5f becomes
     * "1.50".
     */
    public PdfInteger(float value) {
        super(2);
        // two decimals are enough for page coordinates
        this.value = String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    @Override
    public void write(PdfUtils document, OutputStream stream) throws IOException {
        stream.write(pdf.TextEncoding.toBytes(this.value));
    }
}
