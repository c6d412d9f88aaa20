package fennorix.virtual.Respuestas;

import java.util.ArrayList;

/**
 * Bytes of an image as a list of byte values, as the card-image service sends them.
 */
public class VectorByte {
    public ArrayList<Byte> bytes;

    public byte[] toBytes() {
        byte[] out = new byte[bytes == null ? 0 : bytes.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = bytes.get(i);
        }
        return out;
    }
}
