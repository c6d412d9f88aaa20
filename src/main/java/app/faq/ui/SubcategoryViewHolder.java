/*
 * Holds one ImageView and one TextView, both public and set from outside.
 */
package app.faq.ui;

public class SubcategoryViewHolder {
    public android.widget.ImageView iconView;
    public android.widget.TextView titleView;
}
