package fennorix.virtual;

import android.view.View;

/**
 * Back controls of the authorization detail (mode 0 the header's back arrow, mode 1 the back
 * button): both go back one step on the request screen.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    public final AuthorizationDetailFragment fragment;
    public final int mode;

    public ActionClickListener3(AuthorizationDetailFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        fragment.activity.onBackPressed();
    }
}
