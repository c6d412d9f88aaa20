/*
 * Wraps a numbered object so it can be written in the obj...endobj frame and referenced from
 * elsewhere.
 */
package pdf.xref;

import java.io.IOException;

/** An object written under its number: "n 0 obj ... endobj". */
public class IndirectObject {
    private final int number;
    private final PdfObject object;
    private final PdfUtils document;

    public IndirectObject(int number, PdfObject object, PdfUtils document) {
        this.number = number;
        this.object = object;
        this.document = document;
    }

    public PdfReference reference() {
        // Generation is always 0, matching the header that write emits.
        return new PdfReference(this.number, 0);
    }

    public void write(PdfOutputStream output) {
        try {
            output.write(pdf.TextEncoding.toBytes(this.number + " 0 obj\n"));
            this.object.write(this.document, output);
            output.write(pdf.TextEncoding.toBytes("\nendobj\n"));
        } catch (IOException e) {
            // IOException is rethrown unchecked as WriteFailure, so write declares no checked
            // exception.
            throw new PdfOutputStream.WriteFailure(e);
        }
    }
}
