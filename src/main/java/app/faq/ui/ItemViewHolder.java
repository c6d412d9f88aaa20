/*
 * Holds the icon and title views of one list row.
 */
package app.faq.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView iconView;
    public TextView titleView;
}
