/*
 * Closes a dialog when a view is clicked; every case, default included, makes the same dismiss
 * call, so the kind value never changes what happens.
 */
package fennorix.virtual.Asistencias;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Only picks a switch branch; since all branches match, callers may pass any int, as
     * PermissionDialogClickListener does with 21 for its cancel button.
     */
    public final int kind;
    /**
     * Dialog closed on each click; it must be non-null when onClick runs.
     */
    public final Dialog dialog;

    /**
     * Nothing is checked here, so a null dialog only fails later, on the first click.
     */
    public DialogDismissListener(Dialog dialog2, int i) {
        this.kind = i;
        this.dialog = dialog2;
    }

    /**
     * Ignores the clicked view; the dialog reference given to the constructor is the only input,
     * so one instance can serve several buttons of the same dialog.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            case 8:
                this.dialog.dismiss();
                return;
            case 9:
                this.dialog.dismiss();
                return;
            case 10:
                this.dialog.dismiss();
                return;
            case 11:
                this.dialog.dismiss();
                return;
            case 12:
                this.dialog.dismiss();
                return;
            case 13:
                this.dialog.dismiss();
                return;
            case 14:
                this.dialog.dismiss();
                return;
            case 15:
                this.dialog.dismiss();
                return;
            case 16:
                this.dialog.dismiss();
                return;
            case 17:
                this.dialog.dismiss();
                return;
            case 18:
                this.dialog.dismiss();
                return;
            case 19:
                this.dialog.dismiss();
                return;
            case 20:
                this.dialog.dismiss();
                return;
            case 21:
                this.dialog.dismiss();
                return;
            case 22:
                this.dialog.dismiss();
                return;
            case 23:
                this.dialog.dismiss();
                return;
            case 24:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
