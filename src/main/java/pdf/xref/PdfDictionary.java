/*
 * Holds a PDF dictionary as an insertion-ordered map from names to values and writes it as "<<",
 * then each key, a space and its value, then ">>". Subclasses pass their own type code through the
 * protected constructor.
 */
package pdf.xref;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** A PDF dictionary: keys in the order they were put. */
public class PdfDictionary extends PdfObject {
    public LinkedHashMap<PdfName, PdfObject> dictionary = new LinkedHashMap<>();

    public PdfDictionary() {
        super(6);
    }

    /**
     * Lets PdfStream reuse the map and the writing under type code 7.
     */
    protected PdfDictionary(int type) {
        super(type);
    }

    /** Sets key to value; a null value removes the key. */
    public void put(PdfName key, PdfObject value) {
        // Removing on null means a key put with a null value is not written at all.
        if (value == null) {
            this.dictionary.remove(key);
        } else {
            this.dictionary.put(key, value);
        }
    }

    @Override
    public void write(PdfUtils document, OutputStream stream) throws IOException {
        stream.write(pdf.TextEncoding.toBytes("<<"));
        for (Map.Entry<PdfName, PdfObject> entry : this.dictionary.entrySet()) {
            // No separator goes between entries; each key's leading slash divides it from the
            // previous value.
            entry.getKey().write(document, stream);
            stream.write(' ');
            entry.getValue().write(document, stream);
        }
        stream.write(pdf.TextEncoding.toBytes(">>"));
    }
}
