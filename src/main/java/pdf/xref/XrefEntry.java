package pdf.xref;

public class XrefEntry {
    public Object generation;
    public static int number;
    public Object offset;
    public Object type;

    public XrefEntry() {
    }

    public XrefEntry(long p0, int p1) {
    }

    public XrefEntry(int p0) {
    }
}
