package fennorix.virtual.BuscarMedico;

import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * {@link View.OnFocusChangeListener}: kinds 0 and 1 switch the mode of a
 * {@link DoctorSearchFragment} (4 or 5 on focus, 0 otherwise); any other kind
 * forwards the change to the focus listener set on a {@link SearchView}.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * This is a DoctorSearchFragment for kinds 0 and 1 and a SearchView for any other kind. A
     * mismatch throws ClassCastException on the first focus change.
     */
    public final Object target;

    public SearchFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view2, boolean b) {
        switch (this.kind) {
            case 0:
                if (b) {
                    ((DoctorSearchFragment) target).showState(4);
                } else {
                    ((DoctorSearchFragment) target).showState(0);
                }
                break;
            case 1:
                if (b) {
                    ((DoctorSearchFragment) target).showState(5);
                } else {
                    ((DoctorSearchFragment) target).showState(0);
                }
                break;
            default:
                // Only kinds 0 and 1 are created here; SearchView forwards its own focus changes
                // to its listener inside the library.
                break;
        }
    }
}
