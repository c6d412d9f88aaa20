/*
 * Plain holder with one public TextView field, titleView, and no behavior.
 */
package fennorix.virtual;

import android.widget.TextView;

public final class TextViewHolder2 {
    public TextView titleView;
}
