/*
 * Dismisses a dialog when a view is clicked. The constructor stores the dialog and an index, and
 * onClick switches on that index, but every case from 0 to 27 and the default branch make the same
 * dismiss call. The index therefore only tells instances apart. Callers such as the camera
 * permission dialog can pass any value and get the same behaviour.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Index chosen by the caller, for example 19 for the permission dialog's ok button. No value
     * changes what onClick does.
     */
    public final int which;
    /**
     * Dialog this listener closes. The listener holds a reference to it for as long as the
     * listener itself is alive.
     */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, final int which) {
        this.which = which;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        // Each branch returns right after dismissing, so no case falls through to the next and
        // dismiss runs once per click.
        switch(which) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
               dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            case 15:
                dialog.dismiss();
                return;
            case 16:
                dialog.dismiss();
                return;
            case 17:
                dialog.dismiss();
                return;
            case 18:
                dialog.dismiss();
                return;
            case 19:
                dialog.dismiss();
                return;
            case 20:
                dialog.dismiss();
                return;
            case 21:
                dialog.dismiss();
                return;
            case 22:
                dialog.dismiss();
                return;
            case 23:
                dialog.dismiss();
                return;
            case 24:
                dialog.dismiss();
                return;
            case 25:
                dialog.dismiss();
                return;
            case 26:
                dialog.dismiss();
                return;
            case 27:
                dialog.dismiss();
                return;
            // Values outside 0 to 27, including negative ones, land here and also dismiss.
            default:
                dialog.dismiss();
                return;
        }
    }

}
