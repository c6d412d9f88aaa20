/*
 * Holds the view references for one row of the authorizations list, together with the fragment
 * that owns the list. The click listener's document branch reads the parent to reach the activity
 * and to store its progress dialog.
 */
package fennorix.virtual.Autorizaciones;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public final class ItemViewHolder {
    public LinearLayout actionsLayout, buttonsLayout;
    public LinearLayout bodyLayout, footerLayout, headerLayout;
    public RelativeLayout contentLayout;
    public TextView countText;
    public TextView dateText;
    public TextView detailText, priceText, statusText;
    public ImageView arrowImage, iconImage;

    public SimpleRatingBar ratingBar;
    public TextView subtitleText;
    public TextView titleText;
    public TextView codeText;

    public View progressView, dividerView;

    /**
     * Set once in the constructor, so each holder stays tied to the fragment that created it.
     */
    public final AutorizacionesFragment parent;

    public ItemViewHolder(AutorizacionesFragment fragment) {
        parent = fragment;
    }
}
