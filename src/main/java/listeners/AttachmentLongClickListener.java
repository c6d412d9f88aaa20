package listeners;

import android.view.View;

import fennorix.virtual.Asistencias.AttachmentViewHolder;

/**
 * A long press on a visit attachment puts the attachments list into edit mode, where each row
 * shows its remove button; a long press while editing leaves it.
 */
public class AttachmentLongClickListener implements View.OnLongClickListener {
    public final AttachmentViewHolder holder;

    public AttachmentLongClickListener(AttachmentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.owner.toggleEditMode();
        return true;
    }
}
