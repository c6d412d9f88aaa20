/*
 * Holds the title text view of one list row.
 */
package app.faq.ui;

import android.widget.TextView;

public final class TitleHolder {
    public TextView titleView;
}
