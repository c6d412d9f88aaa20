package taginfo;

import app.metadata.InactivityTask;

/**
 * A TIFF/EXIF tag: its name, number, value count (-1: any), the directory it belongs to, its
 * field type code (2 ASCII, 7 UNDEFINED, ...) and whether its value is an offset.
 */
public class TagInfo {
    public final String name;
    public final int tag;
    public final int length;
    public final InactivityTask directoryType;
    public final int fieldType;
    public final boolean isOffset;

    public TagInfo(String name, int tag, int length, InactivityTask directoryType, int fieldType, byte isOffset) {
        this.name = name;
        this.tag = tag;
        this.length = length;
        this.directoryType = directoryType;
        this.fieldType = fieldType;
        this.isOffset = isOffset != 0;
    }

    @Override
    public String toString() {
        return "[TagInfo. tag: " + this.tag + " (0x" + Integer.toHexString(this.tag) + ", name: " + this.name + "]";
    }
}
