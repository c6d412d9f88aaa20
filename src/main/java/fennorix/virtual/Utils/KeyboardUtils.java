package fennorix.virtual.Utils;

import android.view.View;
import android.widget.LinearLayout;

import base.AppContext;

/**
 * Soft keyboard helpers under the name some screens call; the work is AppUtils2's.
 */
public final class KeyboardUtils {

    public static void hideKeyboard(AppContext context, View view) {
        AppUtils2.hideKeyboard(context, view);
    }

    public static boolean isKeyboardVisible(LinearLayout rootView) {
        return AppUtils2.isKeyboardVisible(rootView);
    }
}
