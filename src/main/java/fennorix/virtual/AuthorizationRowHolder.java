/*
 * Groups the label text view and the icon image view of one authorization row.
 */
package fennorix.virtual;

import android.widget.ImageView;
import android.widget.TextView;

public final class AuthorizationRowHolder {
    public TextView label;
    public ImageView icon;
}
