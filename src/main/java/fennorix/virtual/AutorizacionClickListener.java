/*
 * Routes clicks from the authorization detail screen to one of four actions, picked by the mode
 * given at construction: open a new doctor search, close the host activity, check and store a
 * session count, or go back to the options step. Every action reaches the hosting
 * SolicitarAutorizacionActivity through the owning fragment's activity field, so that field must
 * be set before a click arrives.
 */
package fennorix.virtual;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.BuscarMedico.NuevaBusquedaMedico2Activity;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import decoder.StringDecryptor;

public final class AutorizacionClickListener implements View.OnClickListener {
    public final AutorizacionDetalleFragment owner;
    public final int mode;

    public AutorizacionClickListener(AutorizacionDetalleFragment autorizacionDetalleFragment, int i) {
        this.mode = i;
        this.owner = autorizacionDetalleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0, 1 and 2 each have their own branch. Any other value falls to the default
        // branch, which goes back to the options fragment.
        switch (this.mode) {
            case 0:
                AutorizacionDetalleFragment autorizacionDetalleFragment = this.owner;
                Intent intent = new Intent(autorizacionDetalleFragment.activity, NuevaBusquedaMedico2Activity.class);
                // The search screen gets the product type and the name of the selected service, so
                // selectedPrestacion and its prestacion must be non-null here.
                intent.putExtra(StringDecryptor.decrypt(-2115576554496118427L), autorizacionDetalleFragment.activity.tipoProducto);
                SolicitarAutorizacionActivity solicitarAutorizacionActivity = autorizacionDetalleFragment.activity;
                intent.putExtra(StringDecryptor.decrypt(-2115576575970954907L), solicitarAutorizacionActivity.selectedPrestacion.prestacion.DES_NOMBRE_W);
                solicitarAutorizacionActivity.startActivity(intent);
                // The deferred runnable runs one second after the search activity is started, on
                // the looper of the thread that handles the click.
                new Handler().postDelayed(new DeferredActionRunnable(9, this), 1000L);
                return;
            case 1:
                this.owner.activity.finish();
                return;
            case 2:
                AutorizacionDetalleFragment autorizacionDetalleFragment2 = this.owner;
                String obj = autorizacionDetalleFragment2.sessionsInput.getText().toString();
                // Input is accepted only when it parses to an integer from 1 up to the fragment's
                // sessions limit, and text that does not parse counts as 0. For example, with
                // sessions = 5, "3" passes, while "0", "7" or "abc" fail and open the info dialog.
                if (AppUtils.isNotEmpty(obj) && AppUtils.parseIntOr(obj, 0) > 0 && AppUtils.parseIntOr(obj, 0) <= autorizacionDetalleFragment2.sessions) {
                    SolicitarAutorizacionActivity solicitarAutorizacionActivity2 = autorizacionDetalleFragment2.activity;
                    // The raw text is stored, not the parsed number.
                    solicitarAutorizacionActivity2.selectedPrestacion.prestacion.NUM_SESIONES = obj;
                    if (!autorizacionDetalleFragment2.activity.isCollective) {
                        solicitarAutorizacionActivity2.showOptionsFragment();
                    } else {
                        solicitarAutorizacionActivity2.showRequestForm();
                    }
                } else {
                    SolicitarAutorizacionActivity solicitarAutorizacionActivity3 = autorizacionDetalleFragment2.activity;
                    // The message ends with the sessions limit, so the dialog shows the largest
                    // value allowed.
                    AppUtils2.createInfoDialog(autorizacionDetalleFragment2.getString(2131820890), autorizacionDetalleFragment2.getString(2131821086) + StringDecryptor.decrypt(-2115576623215595163L) + autorizacionDetalleFragment2.sessions, solicitarAutorizacionActivity3);
                }
                // This runs after both outcomes, so the keyboard closes whether the value was
                // accepted or rejected.
                AppUtils.hideKeyboardFocus(autorizacionDetalleFragment2.activity);
                return;
            default:
                AutorizacionDetalleFragment autorizacionDetalleFragment3 = this.owner;
                autorizacionDetalleFragment3.activity.showOptionsFragment();
                AppUtils.hideKeyboardFocus(autorizacionDetalleFragment3.activity);
                return;
        }
    }
}
