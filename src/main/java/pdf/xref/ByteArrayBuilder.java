/*
 * Appends bytes into an array that grows on demand; toByteArray copies out just the filled part.
 */
package pdf.xref;

import java.util.Arrays;

/** A growing byte buffer: buffer holds size bytes. */
public class ByteArrayBuilder {
    public byte[] buffer = new byte[128];
    public int size;

    private void ensure(int extra) {
        // Grows to double the length or to exactly what is needed, whichever is larger: adding 20
        // bytes at size 120 in 128 gives 256.
        if (this.size + extra > this.buffer.length) {
            this.buffer = Arrays.copyOf(this.buffer, Math.max(this.buffer.length * 2, this.size + extra));
        }
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(this.buffer, this.size);
    }

    public void writeByte(byte b) {
        ensure(1);
        this.buffer[this.size++] = b;
    }

    public void write(byte[] bytes, int offset, int length) {
        ensure(length);
        System.arraycopy(bytes, offset, this.buffer, this.size, length);
        this.size += length;
    }
}
