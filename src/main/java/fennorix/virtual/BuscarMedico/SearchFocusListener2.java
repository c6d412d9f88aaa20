/*
 * Reacts to focus changes on search fields, chosen by kind. Kind 0 acts only when
 * AppUtils.getNetworkType is non-zero. On gaining focus it shows state 4 and starts a
 * LoadSuggestionsTask in mode 2 with centerSearchField's current text; on losing focus it shows
 * state 0. With network type 0 nothing happens. Other kinds switch between state 5 on focus and
 * state 0 on blur.
 */
package fennorix.virtual.BuscarMedico;

import android.os.AsyncTask;
import android.view.View;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class SearchFocusListener2 implements View.OnFocusChangeListener {
    public final int kind;
    public final NuevaBusquedaMedico2Activity activity;

    public SearchFocusListener2(NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity, int i) {
        this.kind = i;
        this.activity = nuevaBusquedaMedico2Activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        NuevaBusquedaMedico2Activity searchActivity = this.activity;
        switch (this.kind) {
            case 0:
                int defaultState = NuevaBusquedaMedico2Activity.DEFAULT_STATE;
                StringDecryptor.decode(-2116226159709703835L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                if (AppUtils.getNetworkType(searchActivity.activity) != 0) {
                    if (hasFocus) {
                        StringDecryptor.decode(-2116226219839245979L);
                        searchActivity.showState(4);
                        // The task handle is stored in networkCallback, which SearchTextWatcher2
                        // kind 1 cancels before scheduling its own search.
                        searchActivity.networkCallback = new LoadSuggestionsTask(searchActivity, searchActivity.centerSearchField.getText().toString(), 2);
                        searchActivity.networkCallback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        return;
                    }
                    StringDecryptor.decode(-2116226301443624603L);
                    searchActivity.showState(0);
                    return;
                }
                return;
            default:
                if (hasFocus) {
                    searchActivity.showState(5);
                    return;
                } else {
                    searchActivity.showState(0);
                    return;
                }
        }
    }
}
