/*
 * Holds one image view and one text view, both public and unset until assigned.
 */
package fennorix.virtual;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView icon;
    public TextView label;
}
