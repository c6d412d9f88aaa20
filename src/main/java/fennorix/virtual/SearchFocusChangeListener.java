/*
 * Switches the appointment search between steps as two of its fields gain or lose focus. Kind 0
 * handles the address field, and any other kind a second field. Losing focus always returns to
 * step 0.
 */
package fennorix.virtual;

import android.os.AsyncTask;
import android.view.View;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CitaOnlineFragment owner;

    public SearchFocusChangeListener(CitaOnlineFragment citaOnlineFragment, int i) {
        this.kind = i;
        this.owner = citaOnlineFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                CitaOnlineFragment fragment = this.owner;
                // Gaining focus shows step 4 and starts an address search (mode 2) on the thread
                // pool with whatever text is already there, so results can appear before any
                // typing.
                if (hasFocus) {
                    fragment.showStep(4);
                    fragment.addressAdapter = new SearchLoadTask(fragment, fragment.searchAddressEdit.getText().toString(), 2);
                    fragment.addressAdapter.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    return;
                }
                fragment.showStep(0);
                return;
            default:
                CitaOnlineFragment fragment1 = this.owner;
                // Other kinds only switch steps, 5 on gaining focus and 0 on losing it, and start
                // no search.
                if (hasFocus) {
                    fragment1.showStep(5);
                    return;
                } else {
                    fragment1.showStep(0);
                    return;
                }
        }
    }
}
