package callbacks;

public class AttachmentCallback {

    public AttachmentCallback() {
    }

    public AttachmentCallback(int p0, int p1, fennorix.virtual.Home.CopagoFragment p2) {
    }
}
