package fennorix.virtual;

import android.view.View;
import android.widget.*;

/**
 * Row views of a policy panel in the assistance list, found once and kept on the row as its tag.
 */
public final class PanelHolder {
    public TextView codPostalView;
    public TextView dentalView;
    public View detailView;
    public LinearLayout detailsLayout;
    public TextView emailView;
    public TextView errorTextView;
    public TextView fechasView;
    public TextView fijoView;
    public TextView idLabelView;
    public TextView idValueView;
    public TextView modificacionView;
    public TextView movilView;
    public TextView nombreView;
    public TextView pagoView;
    public LinearLayout personalesLayout;
    public TextView poblacionView;
    public TextView productoView;
    public TextView provinciaView;
    public TextView ramoView;
    public TextView reembolsoView;
    public View summaryView;
    public TextView tarjetaView;
    public LinearLayout telefonoFijoLayout;
    public LinearLayout telefonoMovilLayout;
    public TextView viaView;
}
