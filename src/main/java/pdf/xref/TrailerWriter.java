/*
 * Writes the PDF trailer: the "trailer" keyword and a newline, then the inherited dictionary
 * serialization (called with a null document), then a closing newline byte, rethrowing any
 * IOException unchecked.
 */
package pdf.xref;

import java.io.IOException;
import java.io.OutputStream;

public final class TrailerWriter extends PdfDictionary {

    @Override
    public final void write(PdfUtils document, OutputStream stream) {
        try {
            stream.write(pdf.TextEncoding.toBytes("trailer\n"));
            super.write(null, stream);
            stream.write(10);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
