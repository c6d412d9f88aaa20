/*
 * Plain holder with public references to the views of one list item: three text views, an icon and
 * two linear layouts.
 */
package fennorix.virtual;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder2 {
    public TextView title;
    public TextView subtitle;
    public TextView detail;
    public ImageView icon;
    public LinearLayout actionLayout;
    public LinearLayout contentLayout;
}
