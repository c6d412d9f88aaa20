package dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A screen part shown while there is no connection; it keeps its context and the loading dialog it
 * shows while it tries again.
 */
public class NoConnectionFragment extends Fragment {
    public Context context;
    public Dialog loadingDialog;

    /** The text of the given string resource. */
    public final String x(int resId) {
        return context.getString(resId);
    }
}
