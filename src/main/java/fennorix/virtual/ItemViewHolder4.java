/*
 * Holds a row's icon and title views. Both fields start null until assigned.
 */
package fennorix.virtual;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder4 {
    public ImageView icon;
    public TextView title;
}
