/*
 * Receives a captured bitmap and its rotation angle and queues two tasks on the owner activity's
 * UI thread. CapturedPhotoTask gets the bitmap and angle, then UiActionRunnable runs;
 * runOnUiThread keeps that order.
 */
package fennorix.virtual;

import android.graphics.Bitmap;

import fennorix.virtual.Utils.AppUtils;

import strings.StringDecoder;

public final class PictureCaptureListener implements com.google.android.cameraview.OnPictureTakenListener {
   final CapturaPhotoClickListener owner;

   public PictureCaptureListener(CapturaPhotoClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void a(Bitmap b, int angle) {
      // The static reads and decoded string below are not used further.
      if (CapturaVolanteEspecialActivity2.NONE > 0) {
      }

      StringDecoder.decode(-2116260094246309531L);
      if (AppUtils.DEFAULT_CODE > 0) {
      }

      this.owner.activity.runOnUiThread(new CapturedPhotoTask(this, angle, b, 0));
      this.owner.activity.runOnUiThread(new UiActionRunnable(0, this));
   }
}
