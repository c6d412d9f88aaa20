/*
 * Runs an image capture and crop screen built on a camera view and a crop view. On creation it
 * shows step 1, then either opens a permission explanation dialog or, when the permission check
 * passes, looks up and prepares the camera view. In both cases the close, flash, capture, cancel,
 * done, retry and ok controls get click listeners. An image returned to onActivityResult is
 * decoded, turned upright from its EXIF orientation on API 24 and above, handed to the crop view,
 * and the screen moves to step 2. Both step changes shown here go through setStep.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.cameraview.CameraView;
import com.isseiaoki.simplecropview.CropImageView;

import exif.ExifUtils;

import java.io.InputStream;

import helpers.DialogHelper;
import permissions.PermissionHelper;
import strings.StringDecryptor;

public class CapturaLicenciaActivity2 extends SessionTimeoutActivity {

    public static final int DEFAULT_VALUE;

    public Bitmap bitmap;
    public CameraView cameraView;
    public CapturaLicenciaActivity2 activity;
    /**
     * Receives the bitmap picked in onActivityResult; onCreate sets its initial crop frame scale
     * to 0.8 before any image arrives.
     */
    public CropImageView cropImageView;

    public Dialog dialog;

    static {
        DEFAULT_VALUE = 0;
        StringDecryptor.decrypt(-2116258346194620059L);
    }

    /**
     * Returns a bitmap drawn through a matrix rotated by the given degrees, with filtering on. A
     * quarter turn swaps the sides, so a 400x300 image rotated by 90 comes back 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 222 that came back with RESULT_OK (-1) and carry an Intent
        // are handled; cancelled or empty results leave the screen on its current step.
        if (requestCode == 222 && resultCode == -1 && data != null) {
            try {
                Uri selectedImage = data.getData();
                Bitmap imageBitmap = AppUtils.decodeUri(activity, selectedImage);

                if (Build.VERSION.SDK_INT >= 24) {
                    InputStream imageStream = getContentResolver().openInputStream(selectedImage);
                    if (imageStream != null) {
                        // The EXIF value defaults to 1 when absent, and only 3, 6 and 8 cause a
                        // rotation, of 180, 90 and 270 degrees. An image tagged 6 is turned a
                        // quarter before display, and any other value keeps the decoded bitmap.
                        // Below API 24 this correction is skipped entirely.
                        int orientation = ExifUtils.readExif(imageStream)
                                .getAttributeInt(StringDecryptor.decrypt(-2116258294655012507L), 1);

                        switch (orientation) {
                            case 3:
                                imageBitmap = rotateBitmap(imageBitmap, 180.0f);
                                break;
                            case 6:
                                imageBitmap = rotateBitmap(imageBitmap, 90.0f);
                                break;
                            case 8:
                                imageBitmap = rotateBitmap(imageBitmap, 270.0f);
                                break;
                        }
                        imageStream.close();
                    } else {
                        // If the content resolver gives no stream, the decoded bitmap is dropped
                        // and the crop view is given null.
                        imageBitmap = null;
                    }
                }

                cropImageView.setImageBitmap(imageBitmap);

                setStep(2);

            } catch (Exception ex) {
                // A failure in decoding, opening or reading the image skips setStep(2), so the
                // screen stays on its current step.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // cameraView is only assigned when the permission check passed in onCreate, so after the
        // permission dialog path it is null and the call is skipped.
        if (cameraView != null) {
            cameraView.b();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captura_dni);

        activity = this;

        // The requested orientation is fixed only when the app_flavor string matches one fixed
        // string; other flavors keep the default.
        if (getString(R.string.app_flavor).equals(StringDecryptor.decrypt(-2116257723424362139L)))
            setRequestedOrientation(7);

        cropImageView = findViewById(R.id.imageCropped);
        cropImageView.setInitialFrameScale(0.8f);

        setStep(1);

        LinearLayout stateZone = findViewById(R.id.stateZone);

        SharedPreferences prefs = AppUtils.getPrefs(activity);
        if (PermissionHelper.checkPermission(activity,
                StringDecryptor.decrypt(-2116257749194165915L)) != 0) {
            // The stored flag starts the choice, but a true rationale from the system resets it to
            // false. So the longer message and the alternate button text appear only when no
            // rationale is due and the flag was saved as true.
            boolean dontShowAgain = prefs.getBoolean(StringDecryptor.decrypt(-2116257860863315611L), false);
            if (shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116257955352596123L))) {
                dontShowAgain = false;
            }

            Dialog dialog = new Dialog(activity);
            DialogHelper.setupDialog(dialog, 1,
                    17170445,
                    R.layout.irregular_dialog_layout,
                    false);

            dialog.setCanceledOnTouchOutside(false);

            TextView title = dialog.findViewById(R.id.titleView);
            title.setText(getString(R.string.TituloMensajeErrorPermiso));

            TextView message = dialog.findViewById(R.id.messageView);
            if (dontShowAgain) {
                message.setVisibility(View.VISIBLE);
                message.setText(getString(R.string.MensajeErrorPermiso) + StringDecryptor.decrypt(-2116258067021745819L) + getString(R.string.MensajeErrorPermisoFinal) + StringDecryptor.decrypt(-2116258075611680411L));
            } else {
                message.setText(getString(R.string.MensajeErrorPermiso) + StringDecryptor.decrypt(-2116258084201615003L));
            }

            TextView optionView = dialog.findViewById(R.id.positive);
            if (dontShowAgain) {
                optionView.setText(getString(R.string.OPTION_PERMISOS));
            }
            // The positive button's listener receives the dialog, the same dontShowAgain value
            // that picked the text and label above, the preferences and the code 4.
            optionView.setOnClickListener(new PermissionDialogClickListener(this, dialog, dontShowAgain,
                    prefs, 4));

            ((TextView) dialog.findViewById(R.id.negative)).setOnClickListener(new DialogDismissListener(dialog, 1));

            dialog.show();

        } else {

            cameraView = findViewById(R.id.cameraView);
            cameraView.a();
        }

        ((ImageView) findViewById(R.id.closeButton)).setOnClickListener(new CapturaLicenciaClickListener(this, 0));

        ImageView flashButton = findViewById(R.id.buttonOnOff);
        flashButton.setOnClickListener(new CapturaLicenciaClickListener2(this, flashButton));

        ((ImageView) findViewById(R.id.captureView)).setOnClickListener(new CapturaLicenciaClickListener(this, 1));

        ((TextView) findViewById(R.id.cancelButton)).setOnClickListener(new CapturaLicenciaClickListener(this, 2));

        ((TextView) findViewById(R.id.doneButton)).setOnClickListener(new CapturaLicenciaClickListener(this, 3));

        ((TextView) findViewById(R.id.retryButton)).setOnClickListener(new CapturaLicenciaClickListener(this, 4));

        ((TextView) findViewById(R.id.okButton)).setOnClickListener(new CapturaLicenciaClickListener(this, 5));
    }

    /**
     * Posts a VisibilityUpdateRunnable carrying the step to the UI thread, so callers on any
     * thread can use it; this class passes 1 on creation and 2 after an image is loaded.
     */
    public final void setStep(int step) {
        runOnUiThread(new VisibilityUpdateRunnable(this, step, 0));
    }
}
