/*
 * Points to an indirect object by number and generation and writes it as text; number 12 with
 * generation 0 becomes "12 0 R".
 */
package pdf.xref;

import java.io.IOException;
import java.io.OutputStream;

/** A reference to an indirect object: "number generation R". */
public class PdfReference extends PdfObject {
    public final int number;
    public final int generation;

    public PdfReference(int number, int generation) {
        // Type code 10 marks a reference in PdfObject's table.
        super(10);
        this.number = number;
        this.generation = generation;
    }

    @Override
    public void write(PdfUtils document, OutputStream stream) throws IOException {
        stream.write(pdf.TextEncoding.toBytes(this.number + " " + this.generation + " R"));
    }
}
