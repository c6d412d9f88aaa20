/*
 * Holds a PDF array as an ordered list of values and writes it as "[", then each item's own output
 * separated by single spaces, then "]". Items are added one at a time or as a run of ints.
 */
package pdf.xref;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/** A PDF array. */
public class PdfArray extends PdfObject {
    public final ArrayList<PdfObject> items = new ArrayList<>();

    public PdfArray() {
        super(5);
    }

    public void addInts(int[] values) {
        for (int value : values) {
            this.items.add(new PdfInteger(value));
        }
    }

    public void add(PdfObject item) {
        this.items.add(item);
    }

    @Override
    public void write(PdfUtils document, OutputStream stream) throws IOException {
        stream.write('[');
        for (int i = 0; i < this.items.size(); i++) {
            // A space goes only between items, so an empty array writes "[]" and the ints 1, 2
            // write "[1 2]".
            if (i > 0) {
                stream.write(' ');
            }
            this.items.get(i).write(document, stream);
        }
        stream.write(']');
    }
}
