package clicks;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The button of the app's error alert (AppUtils.showErrorDialog): it closes the alert and leaves
 * the user on the screen that showed it.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;

    public DialogClickListener(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
