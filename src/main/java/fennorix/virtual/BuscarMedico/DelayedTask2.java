/*
 * A posted Runnable that applies one deferred UI step to NuevaBusquedaMedico2Activity, chosen by
 * kind: resetting openedFromSearch, focusing the query field with the keyboard, or clearing search
 * focus.
 */
package fennorix.virtual.BuscarMedico;

import android.view.inputmethod.InputMethodManager;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class DelayedTask2 implements Runnable
{
    public final int kind;
    
    public final NuevaBusquedaMedico2Activity activity;
    
    public DelayedTask2(final NuevaBusquedaMedico2Activity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity = this.activity;
        switch (kind) {
            default: {
                // Any kind outside 0 to 2, such as the 3 posted by DoctorSearchRetry, clears
                // search focus only when hasInitialPlace is set at the moment the task runs.
                if (nuevaBusquedaMedico2Activity.hasInitialPlace) {
                    final int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                    StringDecryptor.decrypt(-2116227362300546715L);
                    final int defaultCode = AppUtils.DEFAULT_CODE;
                    nuevaBusquedaMedico2Activity.clearSearchFocus();
                    break;
                }
                break;
            }
            case 2: {
                nuevaBusquedaMedico2Activity.clearSearchFocus();
                break;
            }
            case 1: {
                // The keyboard appears only with no initial place and either no active session or
                // a session where tutorialSeen is set; the condition reduces to !hasInitialPlace
                // && (!sessionActive || tutorialSeen).
                if (!nuevaBusquedaMedico2Activity.hasInitialPlace && (!nuevaBusquedaMedico2Activity.sessionActive || (nuevaBusquedaMedico2Activity.sessionActive && nuevaBusquedaMedico2Activity.tutorialSeen))) {
                    // The field is focused first because showSoftInput acts on the focused view;
                    // flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    nuevaBusquedaMedico2Activity.searchQueryField.requestFocus();
                    ((InputMethodManager)nuevaBusquedaMedico2Activity.getSystemService(InputMethodManager.class)).showSoftInput(nuevaBusquedaMedico2Activity.searchQueryField, 1);
                    break;
                }
                break;
            }
            case 0: {
                nuevaBusquedaMedico2Activity.openedFromSearch = false;
                break;
            }
        }
    }
}
