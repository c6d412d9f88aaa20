package pdf.xref;

/**
 * One cross-reference entry, ordered by object number. type 1 with generation 0 is an object in
 * use at offset; type 0 with generation 65535 is a free (or only reserved) number.
 */
public class XrefEntry implements Comparable<XrefEntry> {
    public int generation;
    public int number;
    public long offset;
    public int type;

    public XrefEntry(long offset, int number) {
        this.offset = offset;
        this.number = number;
        this.type = 1;
        this.generation = 0;
    }

    public XrefEntry(int number) {
        this.number = number;
        this.type = 0;
        this.generation = 65535;
    }

    @Override
    public int compareTo(XrefEntry other) {
        return Integer.compare(this.number, other.number);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof XrefEntry && ((XrefEntry) other).number == this.number;
    }

    @Override
    public int hashCode() {
        return this.number;
    }
}
