/*
 * Holds a row's title, subtitle and icon views, with no logic.
 */
package fennorix.virtual;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder5
{
    public TextView titleText;

    public TextView subtitleText;

    public ImageView iconImage;
}
