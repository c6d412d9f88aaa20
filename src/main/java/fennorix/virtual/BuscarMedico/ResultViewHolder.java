package fennorix.virtual.BuscarMedico;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of a result row so they are not looked up again on every binding pass.
 */
public final class ResultViewHolder {
    /**
     * Every field is public and is filled by the code that inflates the row; nothing here sets
     * them, so each starts null.
     */
    public TextView addressText;
    public TextView emailText;
    public TextView phoneText;
    public TextView priceText;
    public TextView subtitleText;
    public TextView titleText;
    public TextView webText;
    public ImageView centerBadge;
    public ImageView leftBadge;
    public LinearLayout topContainer;
    public LinearLayout bottomContainer;
    public ImageView primaryIcon;
    public ImageView rightBadge;
    public ImageView secondaryIcon;
}
