/*
 * Handles button clicks in SolicitarFragment, with the action chosen by the fixed mode. Any mode
 * other than 0 or 1 shows the options fragment and sets pendingResume to true. Mode 0 clears the
 * search field, hides the clear button, drops focus and toggles the keyboard off if it is visible.
 * Mode 1 finishes the selected prestacion: it may fill NUM_SESIONES from MaxSesiones and updates
 * the header. It then shows the options fragment or pushes an AutorizacionDetalleFragment with
 * argument 1 or 0, and it always leaves pendingResume false.
 */
package fennorix.virtual;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import fennorix.virtual.Respuestas.TipoPrestaciones;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.KeyboardUtils;

import strings.StringDecryptor;

public final class PrestacionesClickListener implements View.OnClickListener {
    public final int mode;
    public final SolicitarFragment holder;

    public PrestacionesClickListener(SolicitarFragment solicitarFragment, int mode) {
        this.mode = mode;
        this.holder = solicitarFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                final SolicitarFragment solicitarFragment3 = this.holder;
                solicitarFragment3.activity.showOptionsFragment();
                // Setting pendingResume to true here contrasts with mode 1, which always sets it
                // to false.
                solicitarFragment3.activity.pendingResume = true;
                return;
            case 0:
                final SolicitarFragment solicitarFragment2 = this.holder;
                solicitarFragment2.searchField.setText(StringDecryptor.decode(-2116673386064301723L));
                solicitarFragment2.clearButton.setVisibility(View.GONE);
                solicitarFragment2.searchField.clearFocus();
                // toggleSoftInput flips the keyboard's state, so it is called only when a root
                // layout reports the keyboard visible; otherwise it would open the keyboard.
                if (KeyboardUtils.isKeyboardVisible((LinearLayout) solicitarFragment2.activity.findViewById(2131296372))) {
                    InputMethodManager inputManager = (InputMethodManager) solicitarFragment2.activity.getSystemService(StringDecryptor.decode(-2116673390359269019L));
                    inputManager.toggleSoftInput(1, 0);
                }

                return;
            case 1:
                final SolicitarFragment solicitarFragment = this.holder;
                TipoPrestaciones tipoPrestaciones3 = solicitarFragment.activity.selectedPrestacion.tipoprestacion;
                // NUM_SESIONES is overwritten with a prefix followed by MaxSesiones only when a
                // tipoprestacion exists and its MaxSesiones is non-empty.
                if (tipoPrestaciones3 != null && AppUtils.isNotEmpty(tipoPrestaciones3.MaxSesiones)) {
                    solicitarFragment.activity.selectedPrestacion.prestacion.NUM_SESIONES = StringDecryptor.decode(-2116674266532597403L) + solicitarFragment.activity.selectedPrestacion.tipoprestacion.MaxSesiones;
                }

                solicitarFragment.activity.backImage.setVisibility(View.GONE);
                solicitarFragment.activity.statusText.setVisibility(View.VISIBLE);
                // The back image is hidden and the status title is shown before either fragment
                // path runs.
                solicitarFragment.activity.statusText.setText(solicitarFragment.getString(2131821365));

                androidx.fragment.app.FragmentManager fragmentManager;
                androidx.fragment.app.FragmentTransaction transaction;
                // A non-empty COD_CONCEPTO leads to the session check below. An empty one always
                // pushes the detail fragment with argument 0.
                if (AppUtils.isNotEmpty(solicitarFragment.activity.selectedPrestacion.prestacion.COD_CONCEPTO)) {
                    solicitarFragment.activity.backImage.setVisibility(View.GONE);
                    String jsonTag = StringDecryptor.decode(-2116674275122531995L);
                    (new com.google.gson.Gson()).toJson(solicitarFragment.activity.selectedPrestacion);
                    int sesiones;
                    // sesiones is 1 only when NUM_SESIONES is non-empty and its first character
                    // equals the decoded string. For example, a value that was just prefixed above
                    // matches whenever that prefix starts with the same character. Any other case
                    // gives 2, which shows the options fragment instead of the detail fragment.
                    if (AppUtils.isNotEmpty(solicitarFragment.activity.selectedPrestacion.prestacion.NUM_SESIONES) && solicitarFragment.activity.selectedPrestacion.prestacion.NUM_SESIONES.substring(0, 1).contentEquals(StringDecryptor.decode(-2116674330957106843L))) {
                        sesiones = 1;
                    } else {
                        sesiones = 2;
                    }
                    if (sesiones == 2) {
                        solicitarFragment.activity.showOptionsFragment();
                    } else {
                        AutorizacionDetalleFragment autorizaFragment = AutorizacionDetalleFragment.newInstance(sesiones);
                        fragmentManager = solicitarFragment.activity.getSupportFragmentManager();
                        // The transaction is started through a helper call on the activity's
                        // support fragment manager.
                        transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
                        // The fragment slides in from the right while the current one fades out;
                        // the zero pop animations mean none on back navigation.
                        transaction.setCustomAnimations(fennorix.virtual.R.anim.frag_in_right, fennorix.virtual.R.anim.frag_fade_out, 0, 0);
                        transaction.add(2131296431, autorizaFragment, StringDecryptor.decode(-2116674339547041435L));
                        // Adding the transaction to the back stack lets Back remove the detail
                        // fragment and return to this screen.
                        transaction.addToBackStack(StringDecryptor.decode(-2116674472691027611L));
                        // commitAllowingStateLoss lets the commit go ahead even after the activity
                        // has saved its state; the transaction is then lost if that state is later
                        // restored.
                        transaction.commitAllowingStateLoss();
                    }
                } else {
                    solicitarFragment.activity.backImage.setVisibility(View.GONE);
                    AutorizacionDetalleFragment autorizaFragment = AutorizacionDetalleFragment.newInstance(0);
                    fragmentManager = solicitarFragment.activity.getSupportFragmentManager();
                    transaction = com.google.android.gms.internal.firebase_ml.a2_2.d(fragmentManager, fragmentManager);
                    transaction.setCustomAnimations(fennorix.virtual.R.anim.frag_in_right, fennorix.virtual.R.anim.frag_fade_out, 0, 0);
                    transaction.add(2131296431, autorizaFragment, StringDecryptor.decode(-2116674605835013787L));
                    transaction.addToBackStack(StringDecryptor.decode(-2116674738978999963L));
                    transaction.commitAllowingStateLoss();
                }

                // Reached on every mode 1 path, including the one that only shows the options
                // fragment.
                solicitarFragment.activity.pendingResume = false;
        }
    }
}
