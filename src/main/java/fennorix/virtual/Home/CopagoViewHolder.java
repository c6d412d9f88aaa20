package fennorix.virtual.Home;

import android.view.View;
import android.widget.*;

/**
 * Row views of a search result (copayment, address, phone, web), kept on the row as its tag.
 */
public final class CopagoViewHolder {
    public View amountDecimalText;
    public View amountIntegerText;
    public TextView dateText;
    public View leftImage;
    public TextView nameText;
    public TextView patientText;
    public View rightImage;
    public TextView serviceText;
}
