package pdf.xref;

public class ByteArrayBuilder {
    public Object buffer;
    public int size;

    public Object toByteArray() {
        return null;
    }

    public void writeByte(byte p0) {
    }

    public void write(Object p0, int p1, int p2) {
    }
}
