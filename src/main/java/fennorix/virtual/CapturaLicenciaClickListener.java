/*
 * Handles taps on the licence-capture screen, and the kind passed in picks the action. The steps
 * move through activity.setStep: this class sets 1 and 3, and the picture callback sets 2 once the
 * crop view holds a photo. The last branch saves activity.bitmap, so the crop branch has to run
 * before it.
 */
package fennorix.virtual;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CapturaLicenciaClickListener implements View.OnClickListener {

    public final int kind;
    public final CapturaLicenciaActivity2 activity;

    public CapturaLicenciaClickListener(CapturaLicenciaActivity2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CapturaLicenciaActivity2 activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Opens a gallery picker on external images. Flag 1 grants read permission on the
                // returned URI, and request code 222 is how the activity tells this result apart
                // from others.
                Intent photoPickerIntent = new Intent(StringDecryptor.decrypt(-2116257607460245147L), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.addFlags(1);
                activity.startActivityForResult(photoPickerIntent, 222);
                break;
            case 2:
                // Kinds 2 and 3 do the same thing: go back to step 1 and call the camera view,
                // when there is one.
                activity.setStep(1);
                if (activity.cameraView != null)
                    activity.cameraView.a();

                break;

            case 3:
                activity.setStep(1);
                if (activity.cameraView != null)
                    activity.cameraView.a();
                break;
            case 4:
                // The cropped bitmap is kept on the activity because the save branch reads it from
                // there later.
                activity.bitmap = activity.cropImageView.getCroppedBitmap();
                ((ImageView) activity.findViewById(R.id.ivPhotoTaken)).setImageBitmap(activity.bitmap);
                activity.setStep(3);
                break;
            default:

                Bitmap bmp = activity.bitmap;
                final String photoPath = activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116258144331157147L);
                File tempDir = new File(photoPath);
                // Creates the cache subdirectory only when it does not exist, so the photo file
                // can be opened inside it.
                if (!tempDir.isDirectory())
                    tempDir.mkdir();
                File photoFile = new File(text.DialogHelper.decrypt(-2116258195870764699L, com.google.android.gms.internal.firebase_ml.a2_2.l(photoPath)));
                // Writes the image as JPEG at full quality. If it fails, the trace is printed and
                // the flow goes on, so the loading dialog and the runnable still run.
                try {
                    FileOutputStream fos = new FileOutputStream(photoFile);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                activity.dialog = AppUtils.showLoadingDialog(activity.activity, activity.getString(R.string.msg_sending_image));

                final Handler handler = new Handler();

                // The Handler is bound to the click thread's looper, so UiActionRunnable kind 4
                // runs there about one second after the loading dialog appears.
                handler.postDelayed(new UiActionRunnable(4, this), 1000L);
                break;
        }
    }
}
