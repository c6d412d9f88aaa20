package fennorix.virtual;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;

/**
 * Keyboard action listener of three input fields, chosen by mode. Only the keyboard's Done/Search
 * key (IME actions 6 and 3) is handled; any other action returns false so default handling goes
 * on. Mode 0: EscaneoVolanteActivity2 saves the typed code, as its save button does. Mode 1:
 * DatosPersonalesFragment clears focus, hides the keyboard and submits the form 500 ms later
 * through UiActionRunnable kind 24. Any other mode: SolicitarFragment hides the keyboard, keeping
 * the filtered list on screen.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final Object target;

    public SearchEditorActionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != 6 && actionId != 3) {
            return false;
        }
        switch (this.mode) {
            case 0:
                ((EscaneoVolanteActivity2) this.target).saveInput();
                return true;
            case 1: {
                DatosPersonalesFragment fragment = (DatosPersonalesFragment) this.target;
                view.clearFocus();
                AppUtils.hideKeyboardFocus(fragment.getActivity());
                new Handler().postDelayed(new UiActionRunnable(24, this), 500L);
                return true;
            }
            default:
                view.clearFocus();
                AppUtils.hideKeyboardFocus(((SolicitarFragment) this.target).activity);
                return true;
        }
    }
}
