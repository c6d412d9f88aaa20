/*
 * Dispatches clicks on the capture screen's buttons by a kind code and shares state with the
 * activity through its public fields mDialog, mCurrentFlash and originalBitmap. Kinds 0 and 1 show
 * a progress dialog, reset the flash setting, save the current bitmap and post a UiActionRunnable
 * one second later, with code 5 or 6. Kind 2 rotates the preview a quarter turn. Kinds 3 and 4 act
 * as back. Kind 5 and any other kind return to step 1 and restart the camera.
 */
package fennorix.virtual;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import fennorix.virtual.Utils.AppUtils;

public final class CapturaVolanteClickListener implements View.OnClickListener {

    public final CapturaVolanteEspecialActivity2 activity;
    public final int kind;

    public CapturaVolanteClickListener(CapturaVolanteEspecialActivity2 a, int b) {
        this.kind = b;
        this.activity = a;

    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CapturaVolanteEspecialActivity2 a = activity;
                try {

                    // The dialog is kept in the activity's mDialog, which is the same field
                    // CapturaErrorListener dismisses on failure.
                    a.mDialog = AppUtils.showProgressDialog(a.activityContext, a.getString(R.string.sending_message_data_changes), false);
                    a.mCurrentFlash = 0;
                    a.saveBitmap(a.originalBitmap);
                    // An exception from showing the dialog or from saving skips this post, so the
                    // delayed action only follows a save that returned normally; the exception is
                    // only printed.
                    new Handler().postDelayed(new UiActionRunnable(5, this), 1000L);


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                CapturaVolanteEspecialActivity2 a = activity;
                try {

                    a.mDialog = AppUtils.showProgressDialog(a.activityContext, a.getString(R.string.sending_message_data_changes), false);
                    a.mCurrentFlash = 0;
                    a.saveBitmap(a.originalBitmap);
                    new Handler().postDelayed(new UiActionRunnable(6, this), 1000L);


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                CapturaVolanteEspecialActivity2 a = activity;
                ImageView preview = (ImageView) a.findViewById(R.id.preview);
                // The rotated image replaces originalBitmap, so a later save in kind 0 or 1 writes
                // the rotated version. For example, four presses add 360 degrees and bring back
                // the starting orientation.
                a.originalBitmap = CapturaVolanteEspecialActivity2.rotateBitmap(a.originalBitmap, 90.0F);
                preview.setImageBitmap(a.originalBitmap);
                break;
            }
            case 3:
                activity.onBackPressed();
                break;
            case 4:
                activity.onBackPressed();
                break;
            case 5: {
                CapturaVolanteEspecialActivity2 a = activity;
                a.setStep(1);
                a.startCamera();
                break;
            }
            default: {
                CapturaVolanteEspecialActivity2 a = activity;
                a.setStep(1);
                a.startCamera();
                break;
            }
        }
    }

}
