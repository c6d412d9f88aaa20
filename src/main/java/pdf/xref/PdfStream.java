package pdf.xref;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/** A PDF stream: its dictionary and its bytes, deflated when a compression level is set. */
public class PdfStream extends PdfDictionary {
    private byte[] bytes;

    public PdfStream(byte[] bytes) {
        super(7);
        this.bytes = bytes;
    }

    /** Deflates the bytes at level (0 leaves them as they are) and marks the stream FlateDecode. */
    public void setCompression(int level) {
        if (level == Deflater.NO_COMPRESSION || this.dictionary.containsKey(PdfName.FILTER)) {
            return;
        }
        Deflater compressor = new Deflater(level);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DeflaterOutputStream deflater = new DeflaterOutputStream(out, compressor);
            deflater.write(this.bytes);
            deflater.close();
            this.bytes = out.toByteArray();
            put(PdfName.FILTER, PdfName.FLATE_DECODE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            compressor.end();
        }
    }

    @Override
    public void write(PdfUtils document, OutputStream stream) throws IOException {
        put(PdfName.LENGTH, new PdfInteger(this.bytes.length));
        super.write(document, stream);
        stream.write(pdf.TextEncoding.toBytes("\nstream\n"));
        stream.write(this.bytes);
        stream.write(pdf.TextEncoding.toBytes("\nendstream"));
    }
}
