/*
 * Plain holder of two text views and a layout, with public fields set by callers.
 */
package fennorix.virtual;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewRefs {
    public TextView titleView;
    public LinearLayout containerLayout;
    public TextView subtitleView;
}
