package taginfo;

import app.metadata.InactivityTask;

/** A tag whose values are raw bytes (field type 7, UNDEFINED). */
public class SimpleTagInfo extends TagInfo {

    public SimpleTagInfo(int tag, int length, InactivityTask directoryType, String name) {
        super(name, tag, length, directoryType, 7, (byte) 0);
    }
}
