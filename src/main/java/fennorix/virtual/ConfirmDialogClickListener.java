/*
 * Handles the two buttons of a confirmation dialog tied to a BookAppointmentTask. Both dismiss the
 * dialog and hide the owner's loading layout, and mode 0 first starts a new BookAppointmentTask
 * for the owner's activity.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BookAppointmentTask owner;
    public final Dialog dialog;

    public ConfirmDialogClickListener(BookAppointmentTask owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                // A fresh task is built from the owner's activity and executed with an empty
                // String array.
                new BookAppointmentTask(this.owner.activity).execute(new String[0]);
                this.owner.loadingLayout.setVisibility(8);
                return;
            default:
                this.dialog.dismiss();
                this.owner.loadingLayout.setVisibility(8);
                return;
        }
    }
}
