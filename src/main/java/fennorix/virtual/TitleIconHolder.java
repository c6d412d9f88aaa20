/*
 * Holder that keeps one icon and one title view for reuse.
 */
package fennorix.virtual;

import android.widget.ImageView;
import android.widget.TextView;

public final class TitleIconHolder {

   public ImageView icon;

   public TextView title;
}
