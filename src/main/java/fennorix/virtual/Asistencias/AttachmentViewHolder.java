/*
 * Holds the views of one attachment row and a reference to its AttachmentsAdapter. Listeners use
 * that reference to reach the adapter's edit state and, through the adapter's owner, the fragment
 * and the visit's attachment list.
 */
package fennorix.virtual.Asistencias;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.R;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
    public final AttachmentsAdapter owner;
    public final LinearLayout rowLayout;
    public final ImageView previewImage;
    public final ImageView removeButton;
    public final TextView nameText;

    public AttachmentViewHolder(AttachmentsAdapter self, View view) {

        super(view);
        this.owner = self;

        previewImage = view.findViewById(R.id.item_image_preview);

        removeButton = view.findViewById(R.id.remove_button);
        nameText = view.findViewById(R.id.attachment_name);

        rowLayout = view.findViewById(R.id.rowLayout);

    }
}
