/*
 * Receives the barcode list from scanning a captured image. If the first barcode passes the
 * character check and has at least 10 characters, it becomes mResult. It is saved to preferences
 * when at least as long as the stored code, and the capture ends. Otherwise the image is scanned
 * again rotated by 90 degrees while mCurrentFlash is below 3, and the counter rises on every pass.
 * Once the retries run out, PDF mode starts with a dialog, and a later exhausted pass in that mode
 * finishes the activity.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import com.google.android.cameraview.CameraView;
import com.google.gson.Gson;

import strings.StringDecoder;

import java.util.List;

public final class VolanteScanCallback implements OnSuccessListener {
    final Bitmap bitmap;
    final CapturaVolanteEspecialActivity2 activity;
    /**
     * Always true, so every exit below finishes the activity instead of posting a DelayedRunnable.
     */
    final boolean salir = true;

    public VolanteScanCallback(CapturaVolanteEspecialActivity2 capturaVolanteEspecialActivity2, Bitmap bitmap) {
        this.activity = capturaVolanteEspecialActivity2;
        this.bitmap = bitmap;
    }

    @Override
    public final void onSuccess(Object obj) {
        CapturaVolanteEspecialActivity2 capturaVolanteEspecialActivity2 = this.activity;
        Bitmap bitmap = this.bitmap;
        boolean z = this.salir;
        List list = (List) obj;
        int i = CapturaVolanteEspecialActivity2.NONE;
        StringDecoder.decode(-2116259415641476763L);
        Gson gson = new Gson();
        gson.toJson(list);
        int i2 = AppUtils.DEFAULT_CODE;
        try {
            // The activity's dialog is closed first, whatever the outcome. A failure to dismiss is
            // printed and handling continues.
            Dialog dialog = capturaVolanteEspecialActivity2.mDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first barcode is considered. Its raw value must consist solely of the allowed
        // characters and be at least 10 long. For example, 9 allowed characters are rejected and
        // lead to the retry path.
        if (list != null && list.size() > 0
                && AppUtils.containsOnlyChars(((FirebaseVisionBarcode) list.get(0)).getRawValue(), StringDecoder.decode(-2116259565965332123L))
                && ((FirebaseVisionBarcode) list.get(0)).getRawValue().length() >= 10) {
            capturaVolanteEspecialActivity2.mResult = ((FirebaseVisionBarcode) list.get(0)).getRawValue();
            int i3 = CapturaVolanteEspecialActivity2.NONE;
            StringDecoder.decode(-2116259613209972379L);
            String text = capturaVolanteEspecialActivity2.mResult;
            String rawValue = ((FirebaseVisionBarcode) list.get(0)).getRawValue();
            SharedPreferences preferences = AppUtils.getPrefs(capturaVolanteEspecialActivity2.activityContext);
            // When nothing is stored yet, the new code is compared against the default value
            // instead.
            String string = preferences.getString(StringDecoder.decode(-2116262477953158811L), StringDecoder.decode(-2116262568147472027L));
            // Only a code at least as long as the stored one replaces it.
            if (rawValue.length() >= string.length()) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(StringDecoder.decode(-2116262572442439323L), rawValue);
                editor.apply();
            }
            if (z) {
                CameraView cameraView = capturaVolanteEspecialActivity2.mCameraView;
                // cameraView.b() is called only when a camera view exists, then the activity
                // finishes.
                if (cameraView != null) {
                    cameraView.b();
                }
                capturaVolanteEspecialActivity2.finish();
                return;
            }
            new Handler().postDelayed(new DelayedRunnable(this, 0), 500L);
            return;
        }

        int i4 = CapturaVolanteEspecialActivity2.NONE;
        StringDecoder.decode(-2116259767828795035L);
        int i5 = AppUtils.DEFAULT_CODE;
        // Retry the recognition on the image rotated by 90 degrees.
        if (capturaVolanteEspecialActivity2.mCurrentFlash < 3) {
            StringDecoder.decode(-2116259879497944731L);
            // The rotated copy is scanned again, so each retry reports back through a callback of
            // its own.
            CapturaVolanteEspecialActivity2.scanBitmap(capturaVolanteEspecialActivity2, CapturaVolanteEspecialActivity2.rotateBitmap(bitmap, 90.0f));
        }
        // The old counter value decides the branch below. Values 0, 1 and 2 have just queued a
        // rotated retry, and the counter is raised whatever happened.
        int i6 = capturaVolanteEspecialActivity2.mCurrentFlash;
        capturaVolanteEspecialActivity2.mCurrentFlash = i6 + 1;
        // In PDF mode, a pass whose old counter is already 3 or more ends the flow. It clears
        // isPDF, closes the dialog and finishes the activity, while earlier passes just return.
        if (capturaVolanteEspecialActivity2.isPDF) {
            int i7 = i6 + 1;
            if (i7 > 3) {
                capturaVolanteEspecialActivity2.isPDF = false;
                try {
                    capturaVolanteEspecialActivity2.mDialog.dismiss();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                if (z) {
                    CameraView cameraView2 = capturaVolanteEspecialActivity2.mCameraView;
                    if (cameraView2 != null) {
                        cameraView2.b();
                    }
                    capturaVolanteEspecialActivity2.finish();
                    return;
                }
                new Handler().postDelayed(new DelayedRunnable(this, 1), 500L);
                return;
            }
            return;
        }
        // Outside PDF mode, passes with an old counter up to 2 return after queueing their retry.
        // The first pass with 3 enters PDF mode instead and resets the counter to 0, so the
        // retries start over.
        if (!z || i6 + 1 <= 3) {
            return;
        }
        try {
            capturaVolanteEspecialActivity2.isPDF = true;
            capturaVolanteEspecialActivity2.mCurrentFlash = 0;
            Dialog dialog2 = new Dialog(capturaVolanteEspecialActivity2.activityContext);
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
            dialog2.requestWindowFeature(1);
            dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog2.setContentView(2131492970);
            // Neither back nor an outside tap closes this dialog. Its only wired control is the
            // button handled by CapturaVolanteClickListener2.
            dialog2.setCancelable(false);
            dialog2.getContext();
            dialog2.setCanceledOnTouchOutside(false);

            TextView textView = (TextView) dialog2.findViewById(2131297920);
            int i8 = 2131821187;
            String string5 = capturaVolanteEspecialActivity2.getString(i8);
            textView.setText(string5);

            TextView textView2 = (TextView) dialog2.findViewById(2131297738);
            String string6 = capturaVolanteEspecialActivity2.getString(2131820922);
            textView2.setText(string6);

            TextView textView3 = (TextView) dialog2.findViewById(2131296818);
            textView3.setOnClickListener(new CapturaVolanteClickListener2(capturaVolanteEspecialActivity2, dialog2, 0));
            dialog2.show();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
