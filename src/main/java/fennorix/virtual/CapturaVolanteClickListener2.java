/*
 * Handles button clicks from a dialog shown by CapturaVolanteEspecialActivity2, where actionId 0
 * restarts the capture and any other value leaves the screen.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;

public final class CapturaVolanteClickListener2 implements View.OnClickListener {

    public final int actionId;
    public final CapturaVolanteEspecialActivity2 activity;
    public final Dialog dialog;

    public CapturaVolanteClickListener2(final CapturaVolanteEspecialActivity2 activity, final Dialog dialog, final int actionId) {

        this.actionId = actionId;
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(final View view) {

        switch (actionId) {
            // Closes this dialog and the activity's mDialog (a failure there is only printed),
            // returns to step 1 and calls a() on the camera view when one exists.
            case 0:

                final CapturaVolanteEspecialActivity2 act = activity;

                dialog.dismiss();
                try {

                    act.mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                act.setStep(1);
                if (act.mCameraView != null)
                    act.mCameraView.a();
                return;
            default:
                // The dialog may be null on this path, so the dismiss is guarded before the back
                // action runs.
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.onBackPressed();
        }
    }
}
