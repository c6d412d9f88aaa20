/*
 * Tracks object numbers and byte offsets while objects are written, then emits the cross-reference
 * section. nextObjectNumber reserves a number as a placeholder entry, and registerObject writes
 * the object, replaces that entry with one holding its start offset, and advances offset to the
 * output position. writeXrefStream packs the pending objects into one object stream. writeXref
 * groups the entries, in the set's sorted order, into runs of consecutive numbers and writes
 * either a classic text table followed by a trailer or, when offset needs more than ten digits, a
 * binary xref stream that carries the trailer keys itself.
 */
package pdf.xref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public final class XrefTableWriter {
    public int objectCount;
    public TreeSet entries;
    public PdfUtils document;
    /**
     * Output position where the next registered object begins; registerObject advances it after
     * each write.
     */
    public long offset;
    public ByteArrayBuilder xrefBuffer;
    public ByteArrayBuilder pendingBuffer;
    public int pendingCount;

    public final IndirectObject addObject(PdfObject object) {
        return registerObject(object, nextObjectNumber(), true);
    }

    public final IndirectObject registerObject(PdfObject object, int number, boolean toUpdate) {
        PdfUtils cpdfs = this.document;
        if (toUpdate) {
            int type = object.type;
            switch (type) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                    cpdfs.getClass();
                    break;
                default:
                    break;
            }
        }

        IndirectObject indirect = new IndirectObject(number, object, cpdfs);
        // The entry takes the offset from before the write, which is where this object's bytes
        // start.
        XrefEntry e = new XrefEntry(this.offset, number);
        // an entry for the same object is replaced by the new one
        if (!this.entries.add(e)) {
            this.entries.remove(e);
            this.entries.add(e);
        }

        indirect.write(this.document.output);
        // Advancing offset here gives the next object, or the xref section, its start position.
        this.offset = this.document.output.position;
        return indirect;
    }

    // Flushes the pending objects into a single stream object.
    public final void writeXrefStream() {
        if (this.pendingCount != 0) {
            // The bytes already in xrefBuffer come before the appended object bodies, so this
            // length becomes /First.
            int size = this.xrefBuffer.size;
            this.xrefBuffer.write(this.pendingBuffer.buffer, 0, this.pendingBuffer.size);
            PdfStream stream = new PdfStream(this.xrefBuffer.toByteArray());
            stream.setCompression(this.document.compression);
            stream.put(PdfName.TYPE, PdfName.OBJ_STM);
            stream.put(PdfName.N, new PdfInteger(this.pendingCount));
            stream.put(PdfName.FIRST, new PdfInteger(size));
            this.registerObject(stream, this.nextObjectNumber(), true);
            this.xrefBuffer = null;
            this.pendingBuffer = null;
            // With pendingCount at zero, a repeat call does nothing until more pending objects are
            // counted.
            this.pendingCount = 0;
        }
    }

    public final int nextObjectNumber() {
        // Post-increment returns the current count, so numbers are handed out 0, 1, 2 and so on.
        int objectNumber = this.objectCount++;
        // Placeholder entry so the number is listed even before registerObject replaces it with a
        // real offset.
        this.entries.add(new XrefEntry(objectNumber));
        return objectNumber;
    }

    public final PdfReference newReference() {
        return new PdfReference(this.nextObjectNumber(), 0);
    }

    public final void writeXref(PdfOutputStream writer, PdfReference id, PdfReference root, PdfObject info) {
        PdfUtils man = this.document;
        man.getClass();
        // offsets with more than ten digits do not fit a classic xref table
        boolean useStream = this.offset > 9999999999L;
        int streamNumber = 0;
        if (useStream) {
            this.writeXrefStream();
            streamNumber = this.nextObjectNumber();
            XrefEntry streamEntry = new XrefEntry(this.offset, streamNumber);
            this.entries.remove(streamEntry);
            this.entries.add(streamEntry);
        }

        // runs of consecutive object numbers, stored as (first, count) pairs
        ArrayList ranges = new ArrayList();
        // Requires a non-empty entries set; first() throws NoSuchElementException otherwise.
        int first = ((XrefEntry) this.entries.first()).number;
        int count = 0;
        Iterator iterator = this.entries.iterator();

        while (iterator.hasNext()) {
            XrefEntry entry = (XrefEntry) iterator.next();
            // For entries 0,1,2,5,6 this yields ranges [0,3,5,2]: the gap at 5 closes the run
            // (0,3) and starts a new one.
            if (first + count == entry.number) {
                ++count;
            } else {
                ranges.add(first);
                ranges.add(count);
                first = entry.number;
                count = 1;
            }
        }

        // The last run is never closed inside the loop, so it is added here.
        ranges.add(first);
        ranges.add(count);
        // For a last entry number of 6 and objectCount 7, size is 7.
        int size = Math.max(((XrefEntry) this.entries.last()).number + 1, this.objectCount);
        TrailerWriter trailer = new TrailerWriter();
        trailer.put(PdfName.SIZE, new PdfInteger(size));
        trailer.put(PdfName.ID, id);
        trailer.put(PdfName.ROOT, root);
        if (info != null) {
            trailer.put(PdfName.INFO, info);
        }

        Iterator entryIterator;
        if (useStream) {
            // number of bytes needed to hold the largest offset
            int offsetWidth = 8 - (Long.numberOfLeadingZeros(this.offset) >> 3);
            ByteArrayBuilder data = new ByteArrayBuilder();
            entryIterator = this.entries.iterator();

            while (entryIterator.hasNext()) {
                XrefEntry entry = (XrefEntry) entryIterator.next();
                // Each row is one type byte, the offset big-endian in offsetWidth bytes, then a
                // two-byte generation, matching /W [1, offsetWidth, 2].
                data.writeByte((byte) entry.type);
                int shift = offsetWidth;

                while (true) {
                    --shift;
                    if (shift < 0) {
                        data.writeByte((byte) (entry.generation >>> 8 & 255));
                        data.writeByte((byte) (entry.generation & 255));
                        break;
                    }

                    data.writeByte((byte) ((int) (entry.offset >>> shift * 8 & 255L)));
                }
            }

            PdfStream stream = new PdfStream(data.toByteArray());
            stream.setCompression(man.compression);
            // An xref stream takes the place of the trailer, so the trailer keys are copied into
            // its dictionary.
            stream.dictionary.putAll(trailer.dictionary);
            PdfArray widths = new PdfArray();
            widths.addInts(new int[]{1, offsetWidth, 2});
            stream.put(PdfName.W, widths);
            stream.put(PdfName.TYPE, PdfName.XREF);
            PdfArray index = new PdfArray();
            // The (first, count) pairs become the /Index array that tells readers which numbers
            // the rows cover.
            entryIterator = ranges.iterator();

            while (entryIterator.hasNext()) {
                Integer value = (Integer) entryIterator.next();
                index.add(new PdfInteger(value));
            }

            stream.put(PdfName.INDEX, index);
            IndirectObject indirect = new IndirectObject(streamNumber, stream, man);
            indirect.write(man.output);
        } else {
            writer.write(pdf.TextEncoding.toBytes("xref\n"));
            // One iterator is shared by all sections; it stays in step because the counts in
            // ranges add up to the entries in the same order.
            Iterator sectionIterator = this.entries.iterator();
            int i = 0;

            while (true) {
                if (i >= ranges.size()) {
                    trailer.write(man, writer);
                    break;
                }

                int sectionStart = ((Integer) ranges.get(i)).intValue();
                int sectionCount = ((Integer) ranges.get(i + 1)).intValue();
                i += 2;
                // Each subsection starts with its first object number and entry count, for example
                // "0 3".
                writer.write(pdf.TextEncoding.toBytes(String.valueOf(sectionStart)));
                writer.write(pdf.TextEncoding.toBytes(" "));
                writer.write(pdf.TextEncoding.toBytes(String.valueOf(sectionCount)));
                writer.write(10);

                for (int remaining = sectionCount; remaining-- > 0; ) {
                    XrefEntry entry = (XrefEntry) sectionIterator.next();
                    // 'f' for free entries, 'n' for objects in use
                    int kind = entry.generation == (1 << 16) - 1 ? 102 : 110;
                    // Offset 1234 with generation 0 gives "0000001234 00000 n \n", a fixed 20-byte
                    // line.
                    writer.write(pdf.TextEncoding.toBytes(String.format("%010d %05d %c \n", entry.offset, entry.generation, (char) kind)));
                }
            }
        }

    }
}
