package dispatch;

public class AttachmentCallback {

    public AttachmentCallback() {
    }

    public AttachmentCallback(int p0, int p1, fennorix.virtual.Home.HomeChartFragment p2) {
    }
}
