/*
 * Caches one list row's text and layout views plus the adapter that produced them, stored as the
 * row's tag.
 */
package app.faq;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class FaqItemHolder {
    public LinearLayout layout;
    public TextView text;
    public final FaqAdapter adapter;

    public FaqItemHolder(FaqAdapter adapter) {
        this.adapter = adapter;
    }
}
