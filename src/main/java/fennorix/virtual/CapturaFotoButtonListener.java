package fennorix.virtual;

import android.view.View;

import permissions.PermissionHelper;
import strings.StringDecryptor;

/**
 * Listener del botón de captura de CapturaVolanteEspecialActivity2: si se
 * tiene el permiso, libera los bitmaps previos, deshabilita galleryButton y
 * toma una foto con CapturaPictureCallback como callback.
 */
public final class CapturaFotoButtonListener implements View.OnClickListener {

    public final CapturaVolanteEspecialActivity2 activity;

    public CapturaFotoButtonListener(CapturaVolanteEspecialActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final CapturaVolanteEspecialActivity2 activity = this.activity;
        try {
            // Only a result of 0 continues. Otherwise the click changes nothing.
            int permission = PermissionHelper.checkPermission(activity.activityContext, StringDecryptor.decrypt(-2116260540922908315L));
            if (permission == 0){
                // Old bitmaps are recycled and set to null first, so nothing draws a recycled
                // bitmap and memory is freed before the next capture.
                if (activity.originalBitmap != null) {
                    activity.originalBitmap.recycle();
                    activity.originalBitmap = null;
                }
                if (activity.crop != null) {
                    activity.crop.recycle();
                    activity.crop = null;
                }
                //Mostramos que se ha pulsado para tomar la foto
                activity.mCameraGalleryButton.setEnabled(false);
                //Tomamos la foto
                if (activity.mCameraView != null) {
                    // The callback is registered before the capture call so the result reaches
                    // CapturaPictureCallback. With a null cameraView no photo is taken.
                    activity.mCameraView.setOnPictureTakenListener(
                            new CapturaPictureCallback(this)
                    );
                    activity.mCameraView.a.q();
                }
            }
        } catch (Exception e) {
            // Any exception is logged and the click ends there.
            e.printStackTrace();
        }
    }
}
