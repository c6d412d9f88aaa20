/*
 * Holds one label TextView reference and has no behaviour of its own.
 */
package fennorix.virtual;

import android.widget.TextView;

public final class TextViewHolder {
    public TextView label;
}
