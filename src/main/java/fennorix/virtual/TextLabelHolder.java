/*
 * Plain holder whose only state is one mutable public TextView.
 */
package fennorix.virtual;

import android.widget.TextView;

public final class TextLabelHolder
{
    public TextView label;
}
