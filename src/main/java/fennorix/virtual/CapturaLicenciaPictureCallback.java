/*
 * Receives each captured photo, turns landscape frames upright, loads the result into the crop
 * view and moves the capture screen to step 2. It reaches the activity through the click listener
 * it is given.
 */
package fennorix.virtual;

import android.graphics.Bitmap;

import com.google.android.cameraview.OnPictureTakenListener;

public final class CapturaLicenciaPictureCallback implements OnPictureTakenListener {

    final CapturaLicenciaClickListener2 listener;

    public CapturaLicenciaPictureCallback(CapturaLicenciaClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Bitmap bitmap, int orientation) {
        // A wider-than-tall frame is turned 90 degrees, so a 1920x1080 capture becomes 1080x1920
        // before cropping.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            bitmap = CapturaLicenciaActivity2.rotateBitmap(bitmap, 90.0F);
        }
        // The crop view, the camera call and the move to step 2 run only when there is a bitmap.
        if (bitmap != null) {
            listener.activity.cropImageView.setImageBitmap(bitmap);
            listener.activity.cameraView.b();
            listener.activity.setStep(2);
        }

    }

}
