package fennorix.virtual.Utils;

import android.app.Dialog;
import android.content.Context;

/**
 * Info dialogs under the name some screens call; the dialog itself is AppUtils2's.
 */
public final class DialogUtils {

    public static Dialog createInfoDialog(String title, String message, Context context) {
        return AppUtils2.createInfoDialog(title, message, context);
    }
}
