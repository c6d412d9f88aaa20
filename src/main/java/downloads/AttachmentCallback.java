package downloads;

public class AttachmentCallback {

    public AttachmentCallback() {
    }

    public AttachmentCallback(int p0, int p1, fennorix.virtual.Asistencias.AttachmentViewHolder p2) {
    }
}
