/*
 * Handles the two buttons of a dialog raised by a CitasAsyncTask. Mode 0 retries by running a new
 * task on the same activity, and any other mode just closes. Both branches dismiss the dialog and
 * hide the owner's result view.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

public final class ConfirmDialogClickListener2 implements View.OnClickListener {
    public final CitasAsyncTask owner;
    public final int mode;
    public final Dialog dialog;

    public ConfirmDialogClickListener2(CitasAsyncTask citasAsyncTask, Dialog dialog, int i) {
        this.mode = i;
        this.owner = citasAsyncTask;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;
                dialog.dismiss();
                CitasAsyncTask citasAsyncTask = this.owner;
                // A new task instance is needed because an AsyncTask can execute only once.
                new CitasAsyncTask((DetalleCitaOnlineActivity) citasAsyncTask.target).execute(new String[0]);
                ((RelativeLayout) citasAsyncTask.result).setVisibility(8);
                return;
            default:
                Dialog dialog2 = this.dialog;
                dialog2.dismiss();
                ((RelativeLayout) this.owner.result).setVisibility(8);
                return;
        }
    }
}
