/*
 * Holder that keeps one label view for reuse.
 */
package fennorix.virtual;

import android.widget.TextView;

public final class LabelHolder {
   public TextView label;
}
