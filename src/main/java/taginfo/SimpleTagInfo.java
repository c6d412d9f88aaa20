package taginfo;

public class SimpleTagInfo {

    public SimpleTagInfo() {
    }

    public SimpleTagInfo(int p0, int p1, app.metadata.InactivityTask p2, String p3) {
    }
}
