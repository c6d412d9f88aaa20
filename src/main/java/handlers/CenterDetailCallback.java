package handlers;

public class CenterDetailCallback {

    public CenterDetailCallback() {
    }

    public CenterDetailCallback(int p0, fennorix.virtual.Asistencias.AttachmentClickListener p1) {
    }
}
