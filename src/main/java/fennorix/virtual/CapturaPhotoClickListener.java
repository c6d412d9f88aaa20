package fennorix.virtual;

import android.view.View;

import permissions.PermissionHelper;
import strings.StringDecryptor;

/**
 * Listener del botón de captura de CapturaVolanteEspecialActivity2: si se
 * tiene el permiso, libera los bitmaps previos y toma una foto.
 */
public final class CapturaPhotoClickListener implements View.OnClickListener {

    public final CapturaVolanteEspecialActivity2 activity;

    public CapturaPhotoClickListener(CapturaVolanteEspecialActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final CapturaVolanteEspecialActivity2 activity = this.activity;
        try {
            int permission2 = PermissionHelper.checkPermission(activity.activityContext, StringDecryptor.decrypt(-2116260214505393819L));
            // Only a result of 0 continues. Any other value leaves the bitmaps and buttons
            // untouched.
            if (permission2 == 0){
                // Both bitmaps are recycled and set to null before the new capture. This way
                // nothing keeps drawing a recycled bitmap, and the old pixels are freed first.
                if (activity.originalBitmap != null) {
                    activity.originalBitmap.recycle();
                    activity.originalBitmap = null;
                }
                if (activity.crop != null) {
                    activity.crop.recycle();
                    activity.crop = null;
                }
                //Mostramos que se ha pulsado para tomar la foto
                activity.mCameraSwitchButton.setEnabled(false);
                //Tomamos la foto
                if (activity.mCameraView != null) {
                    // The listener is registered before the capture call so the result reaches
                    // PictureCaptureListener. With a null cameraView no photo is taken.
                    activity.mCameraView.setOnPictureTakenListener(
                            new PictureCaptureListener(this)
                    );
                    activity.mCameraView.a.q();
                }
            }
        } catch (Exception e) {
            // Any exception, including one from the permission lookup, is only logged, and the
            // click ends there.
            e.printStackTrace();
        }
    }
}
