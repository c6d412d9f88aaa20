package listeners;

public class AttachmentLongClickListener {

    public AttachmentLongClickListener() {
    }

    public AttachmentLongClickListener(fennorix.virtual.Asistencias.AttachmentViewHolder p0) {
    }
}
