/*
 * Wraps an output stream and counts the bytes passed through it in position, which PdfUtils reads
 * for the body offset and the startxref value. I/O errors become the unchecked WriteFailure, so
 * the overridden writes need not declare IOException.
 */
package pdf.xref;

import java.io.IOException;
import java.io.OutputStream;

/** The file output of a PDF, counting the bytes written so far (position). */
public class PdfOutputStream extends OutputStream {
    /** An I/O failure while writing the PDF. */
    public static class WriteFailure extends RuntimeException {
        public WriteFailure(IOException cause) {
            super(cause);
        }
    }

    private final OutputStream out;
    public long position;

    public PdfOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) {
        try {
            this.out.write(b);
            // The count grows only after the delegate's write returns, so a failed write leaves
            // position unchanged.
            this.position++;
        } catch (IOException e) {
            throw new WriteFailure(e);
        }
    }

    @Override
    public void write(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        try {
            this.out.write(bytes, offset, length);
            // Adds length, not bytes.length, so a slice of 3 bytes taken from offset 10 adds 3.
            this.position += length;
        } catch (IOException e) {
            throw new WriteFailure(e);
        }
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }
}
