package fennorix.virtual;

import android.view.View;
import android.widget.*;

/**
 * Row views of a level 2 triage entry, kept on the row as its tag.
 */
public final class TriajeNivel2Holder {
    public ImageView iconView;
    public TextView titleView;
}
