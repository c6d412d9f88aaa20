package fennorix.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the appointment list (ListaCitasActivity): the views found once when the row is made.
 */
public final class CitaHolder extends RecyclerView.ViewHolder {
    public TextView emptyText;
    public TextView dateText;
    public TextView nameText;
    public TextView typologyText;
    public TextView timeText;
    public View divider;
    public TextView actionText;
    public ImageView iconView;
    public View infoLayout;
    public View detailsLayout;
    public View rowLayout;

    public CitaHolder(View view) {
        super(view);
    }
}
