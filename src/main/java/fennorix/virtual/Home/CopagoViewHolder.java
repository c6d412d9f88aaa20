package fennorix.virtual.Home;

import android.view.View;
import android.widget.*;

/**
 * Row views of a search result (copayment, address, phone, web), kept on the row as its tag.
 */
public final class CopagoViewHolder {
    public TextView amountDecimalText;
    public TextView amountIntegerText;
    public TextView dateText;
    public ImageView leftImage;
    public TextView nameText;
    public TextView patientText;
    public ImageView rightImage;
    public TextView serviceText;
}
