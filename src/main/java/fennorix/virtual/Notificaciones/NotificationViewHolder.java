/*
 * Row holder for the notification list. The constructor only passes the item view to the
 * superclass, so every view field stays null until it is assigned elsewhere;
 * NotificationClickListener reads swipeLayout.
 */
package fennorix.virtual.Notificaciones;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout contentLayout;
    public TextView titleView;
    public TextView messageView;
    public TextView dateView;
    public ImageView iconView;
    public LinearLayout leftActionLayout;
    public LinearLayout rightActionLayout;
    public SwipeLayout swipeLayout;

    public NotificationViewHolder(View itemView) {
        super(itemView);
    }
}
