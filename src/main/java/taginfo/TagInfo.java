package taginfo;

public class TagInfo {

    public TagInfo() {
    }

    public TagInfo(String p0, int p1, int p2, app.metadata.InactivityTask p3, int p4, byte p5) {
    }
}
