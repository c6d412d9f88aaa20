/*
 * Handles a failed task for the special capture screen by dismissing its progress dialog. Because
 * the only constructor sets finishOnError to true, it then stops the camera view if one exists and
 * finishes the activity.
 */
package fennorix.virtual;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.android.cameraview.CameraView;

import strings.StringDecryptor;

public final class CapturaErrorListener implements OnFailureListener {

    final CapturaVolanteEspecialActivity2 activity;
    final boolean finishOnError;

    public CapturaErrorListener(CapturaVolanteEspecialActivity2 activity) {


        this.activity = activity;
        this.finishOnError = true;
    }

    @Override
    public final void onFailure(Exception e) {
        StringDecryptor.decrypt(-2116259308267294363L);
        e.getMessage();

        // The dismiss is guarded so that an exception, such as a null mDialog, is only printed and
        // the camera shutdown and finish below still run.
        try {
            this.activity.mDialog.dismiss();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (finishOnError) {
            CameraView cameraView = this.activity.mCameraView;
            if (cameraView != null) {
                cameraView.b();
            }
            this.activity.finish();
        }
    }
}
