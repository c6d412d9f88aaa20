/*
 * Click listener that closes the dialog it was built with. The variant value only picks a switch
 * branch, and every branch, the default included, calls dismiss on the same dialog, so any variant
 * closes it.
 */
package fennorix.virtual.Login;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int variant;
    public final Dialog dialog;

    /**
     * Both arguments are stored as given, and nothing checks the dialog for null; a null dialog
     * fails only when a click arrives.
     */
    public DialogDismissListener(Dialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                this.dialog.dismiss();
                break;
            }
            case 1: {
                this.dialog.dismiss();
                break;
            }
            case 2: {
                this.dialog.dismiss();
                break;
            }
            case 3: {
                this.dialog.dismiss();
                break;
            }
            case 4: {
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.dismiss();
            }
        }
        return;
    }
}
