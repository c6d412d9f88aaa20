package fennorix.virtual.Home;

import android.view.View;
import android.widget.*;

/**
 * Row views of a receipt in the home chart list, kept on the row as its tag.
 */
public final class ReceiptViewHolder {
    public TextView amountDecimalText;
    public TextView amountIntegerText;
    public ImageView backgroundImage;
    public TextView copayDecimalText;
    public TextView copayIntegerText;
    public TextView dateText;
    public LinearLayout pairedIconsLayout;
    public ImageView primaryIcon;
    public ImageView productIcon;
    public TextView receiptIdText;
    public ImageView secondaryIcon;
    public LinearLayout singleIconLayout;
    public TextView titleText;
    public TextView totalDecimalAltText;
    public TextView totalDecimalText;
    public TextView totalIntegerAltText;
    public TextView totalIntegerText;
}
