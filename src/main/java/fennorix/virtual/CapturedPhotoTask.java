/*
 * Runnable that completes a captured photo for CapturaVolanteEspecialActivity2, which it reaches
 * through a PictureCaptureListener when mode is 0 or a CapturaPictureCallback for any other mode.
 * Both branches store the rotation and the raw bitmap on the activity, rotate the image back in
 * portrait, scale it, crop it into originalBitmap, show it in an ImageView and call setStep(2).
 * They differ only in how they reach the activity and in the scale target: 2400 for mode 0 and
 * 1800 otherwise.
 */
package fennorix.virtual;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.widget.ImageView;

import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;

public final class CapturedPhotoTask implements Runnable
{
    public final int mode;
    public final Bitmap bitmap;
    /**
     * Held as the camera listener interface and cast in run according to mode, so a mode that does
     * not match the owner's real class throws ClassCastException.
     */
    public final com.google.android.cameraview.OnPictureTakenListener owner;
    public final int rotation;

    public CapturedPhotoTask(com.google.android.cameraview.OnPictureTakenListener callbackOwner, int rotation, Bitmap bitmap, int mode)
    {
        this.mode = mode;
        this.owner = callbackOwner;
        this.rotation = rotation;
        this.bitmap = bitmap;
    }

    @Override
    public final void run()
    {
        Bitmap bitmap = this.bitmap;
        int rotation = this.rotation;
        com.google.android.cameraview.OnPictureTakenListener callbackOwner = this.owner;
        switch (this.mode)
        {
            case 0:
                PictureCaptureListener listener = (PictureCaptureListener)callbackOwner;
                CapturaVolanteEspecialActivity2 activity = listener.owner.activity;
                // The rotation is written to the activity first because the portrait checks below
                // read it back from the activity, not from the local.
                activity.rotation = rotation;
                activity.crop = bitmap;
                int defaultCode = AppUtils.DEFAULT_CODE;
                // In landscape the only steps are a 0-degree rotate and the scale.
                boolean equals = activity.activityContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

                Bitmap b;
                if (!equals){
                    // In portrait, undo the rotation reported by the camera
                    Bitmap bitmap1 = bitmap;
                    // Only -90 and -270 are undone, by rotating 90 and 270 degrees; each check
                    // starts from the raw bitmap, and any other value, such as 0, leaves the image
                    // as captured.
                    if(listener.owner.activity.rotation == -90){
                        bitmap1 = CapturaVolanteEspecialActivity2.rotateBitmap(bitmap,90f);
                    }
                    Bitmap bitmap2 = bitmap1;
                    if(listener.owner.activity.rotation == -270){
                        bitmap2 = CapturaVolanteEspecialActivity2.rotateBitmap(bitmap,270f);

                    }
                    b = AppUtils.scaleBitmap(bitmap2,2400);
                }
                else { b = AppUtils.scaleBitmap(CapturaVolanteEspecialActivity2.rotateBitmap(bitmap,0f),2400);}

                StringDecryptor.decrypt(-2116259999757029019L);
                b.getWidth();
                StringDecryptor.decrypt(-2116260085656374939L);
                b.getHeight();
                // The crop runs on the scaled image, and its result is both kept as originalBitmap
                // and shown.
                listener.owner.activity.originalBitmap = listener.owner.activity.cropBitmap(b);
                listener.owner.activity.mCameraView.b();
                ((ImageView)listener.owner.activity.findViewById(2131297166)).setImageBitmap(listener.owner.activity.originalBitmap);
                listener.owner.activity.setStep(2);
                return;
            default:
                CapturaPictureCallback callback = (CapturaPictureCallback)callbackOwner;
                CapturaVolanteEspecialActivity2 activity2 = callback.listener.activity;
                activity2.rotation = rotation;
                activity2.crop = bitmap;
                int defaultCode2 = AppUtils.DEFAULT_CODE;
                boolean equals2 = activity2.activityContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                Bitmap b2;
                    // Same flow as mode 0, but reached through the callback's listener and scaled
                    // with 1800 instead of 2400.
                    if(equals2){b2 = AppUtils.scaleBitmap(CapturaVolanteEspecialActivity2.rotateBitmap(bitmap,0f),1800); }
                else{
                    Bitmap bit1 = bitmap;
                    if(callback.listener.activity.rotation == -90){
                        bit1 = CapturaVolanteEspecialActivity2.rotateBitmap(bitmap,90f);}
                    Bitmap bitmap22 = bit1;
                    if(callback.listener.activity.rotation == -270){
                        bitmap22 = CapturaVolanteEspecialActivity2.rotateBitmap(bitmap,270f);}
                    b2 = AppUtils.scaleBitmap(bitmap22, 1800);
                }

                StringDecryptor.decrypt(-2116260326174543515L);
                b2.getWidth();
                StringDecryptor.decrypt(-2116260412073889435L);
                b2.getHeight();
                callback.listener.activity.originalBitmap = callback.listener.activity.cropBitmap(b2);
                callback.listener.activity.mCameraView.b();
                ((ImageView)callback.listener.activity.findViewById(2131297166)).setImageBitmap(callback.listener.activity.originalBitmap);
                callback.listener.activity.setStep(2);
                return;
        }
    }
}
