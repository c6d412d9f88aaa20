/*
 * Captures a picture for scanning, either from the live camera or from the gallery, and sends
 * bitmaps to a Firebase barcode detector. onCreate reads a boolean extra to pick the source. In
 * camera mode it checks a runtime permission and either starts the camera or shows a permission
 * dialog. In gallery mode it launches an image picker whose result returns through
 * onActivityResult. Screen steps are switched through setStep, the layout is recomputed whenever
 * the orientation changes, and helper methods rotate, crop and save bitmaps as JPEG files in the
 * external cache directory.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.Utils.AppUtils;
import helpers.DialogHelper;
import strings.StringDecryptor;

public class CapturaVolanteEspecialActivity2 extends SessionTimeoutActivity {

    /**
     * Bitmap shown in the preview after a gallery pick; onActivityResult replaces it each time a
     * pick succeeds.
     */
    public Bitmap originalBitmap;
    public ImageView mCameraSwitchButton;
    public ImageView mCameraGalleryButton;
    /**
     * Set to this in onCreate and used as the Context for preferences and permission checks; it is
     * null until onCreate runs.
     */
    public CapturaVolanteEspecialActivity2 activityContext;
    public CameraView mCameraView;

    public Bitmap crop;
    public int mCurrentFlash = 0;

    public boolean isPDF = false;
    /**
     * Only the values -90 and -270 change cropBitmap's result; any other value, including the
     * default 0, takes the full-image branch.
     */
    public int rotation = 0;
    public Dialog mDialog;

    public static final int NONE;

    /**
     * True when the launching intent asks for a gallery pick instead of the live camera; it is
     * read once in onCreate, with false as the default.
     */
    public boolean galleryPhoto = false;

    public String mResult = null;

    static {
        NONE = 0;
        StringDecryptor.decrypt(-2116262714176360091L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captura_fotos_devolante);
        activityContext = this;
        // FULL_SENSOR lets the screen follow the device into all four rotations, which is why
        // cropBitmap checks ROTATION_270 and the layout is recomputed on configuration changes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        galleryPhoto = getIntent().getBooleanExtra(StringDecryptor.decrypt(-2116260652592058011L), false);
        // Step 1 is set before a source is chosen, so camera and gallery modes both start from the
        // same visibility state.
        setStep(1);
        updateLayoutForOrientation();
        if (!galleryPhoto) {
            LinearLayout activityScaffold = (LinearLayout) findViewById(R.id.activity_scaffold);
            SharedPreferences mPreferences = AppUtils.getPrefs(activityContext);
            int hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(activityContext, StringDecryptor.decrypt(-2116260729901469339L));
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                // first comes from a stored preference flag; if the system says a rationale should
                // be shown, it is reset to false so the dialog takes the plain branch.
                boolean first = mPreferences.getBoolean(StringDecryptor.decrypt(-2116260841570619035L), false);
                if (shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116260936059899547L))) {
                    first = false;
                }
                Dialog dialog = new Dialog(this.activityContext);
                DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog_permisos, false);
                dialog.setCanceledOnTouchOutside(false);
                TextView text = (TextView) dialog.findViewById(R.id.dialog_permisos_titulo);
                text.setText(getString(R.string.permiso_denegado));
                TextView text2 = (TextView) dialog.findViewById(R.id.dialog_permisos_texto);
                // When first is true, the longer text with the extra warning is shown and the
                // accept button is relabelled with the settings string; otherwise only the short
                // message is set.
                if (first){
                    text2.setVisibility(View.VISIBLE);
                    text2.setText(getString(R.string.alert_dialog_anv_1) + StringDecryptor.decrypt(-2116261047729049243L) + getString(R.string.permisos_denegados_advertencia) + StringDecryptor.decrypt(-2116261056318983835L));
                }else{
                    text2.setText(getString(R.string.alert_dialog_anv_1) + StringDecryptor.decrypt(-2116261064908918427L));
                }
                TextView accept = (TextView) dialog.findViewById(R.id.dialog_permisos_aceptar);
                if(first){
                    accept.setText(getString(R.string.ajustes));
                }

                // The accept listener gets the same first flag and preferences the dialog text was
                // built from, together with the int 5.
                accept.setOnClickListener(new PermissionDialogClickListener(this, dialog, first, mPreferences, 5));
                TextView cancel = (TextView) dialog.findViewById(R.id.dialog_permisos_cancelar);
                cancel.setOnClickListener(new CapturaVolanteClickListener2(this, dialog, 1));
                // The camera is not started on this path; onConfigurationChanged starts it later
                // if the permission has been granted by then.
                dialog.show();
            } else {
                startCamera();
            }
        } else {
            try {
                StringDecryptor.decrypt(-2116261073498853019L);
                int defaultCode = AppUtils.DEFAULT_CODE;
                Intent photoPickerIntent = new Intent(StringDecryptor.decrypt(-2116261155103231643L), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // onActivityResult matches on request code 222, so the two values must change
                // together.
                startActivityForResult(photoPickerIntent, 222);

            } catch (Exception e) {
                // If no activity can handle the picker intent, startActivityForResult throws
                // ActivityNotFoundException, which is caught here, and the screen stays at step 1.
                e.printStackTrace();
            }
        }

        // Buttons are wired in both modes, so the capture and flash controls are set up even when
        // the gallery path was chosen.
        ImageView mCameraCaptureButton = (ImageView) findViewById(R.id.camera_capture_button);

        // The capture and footer buttons share CapturaVolanteClickListener and differ only by the
        // int passed: capture 2, cancel 3, flash 4, off 5, auto 6, torch 0, no flash 1.
        mCameraCaptureButton.setOnClickListener(new CapturaVolanteClickListener(this, 2));

        mCameraSwitchButton = (ImageView) findViewById(R.id.camera_switch_button);

        mCameraSwitchButton.setOnClickListener(new CapturaPhotoClickListener(this));

        mCameraGalleryButton = (ImageView) findViewById(R.id.camera_gallery_button);

        mCameraGalleryButton.setOnClickListener(new CapturaFotoButtonListener(this));

        TextView cancel = (TextView) findViewById(R.id.camera_footer_left_button);
        cancel.setOnClickListener(new CapturaVolanteClickListener(this, 3));

        TextView flash = (TextView) findViewById(R.id.camera_footer_flash_button);

        flash.setOnClickListener(new CapturaVolanteClickListener(this, 4));

        TextView flash_off = (TextView) findViewById(R.id.camera_footer_flash_button_off);
        flash_off.setOnClickListener(new CapturaVolanteClickListener(this, 5));
        TextView flash_auto = (TextView) findViewById(R.id.camera_footer_flash_button_auto);
        flash_auto.setOnClickListener(new CapturaVolanteClickListener(this, 6));
        TextView flash_torch = (TextView) findViewById(R.id.camera_footer_flash_button_torch);
        flash_torch.setOnClickListener(new CapturaVolanteClickListener(this, 0));
        TextView noflash = (TextView) findViewById(R.id.camera_footer_no_flash_button);
        noflash.setOnClickListener(new CapturaVolanteClickListener(this, 1));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringDecryptor.decrypt(-2116261271067348635L);
        int defaultCode = AppUtils.DEFAULT_CODE;
        // The camera is restarted after each configuration change, but only if the permission
        // checked in onCreate is granted; startCamera itself returns early once a picture has been
        // taken.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activityContext, StringDecryptor.decrypt(-2116260729901469339L)) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
        // The activity and its views are kept across this change rather than rebuilt, so
        // visibility has to be recomputed by hand here.
        updateLayoutForOrientation();
    }

    /**
     * The gallery's pick (request 222) is shown and scanned like a taken picture, from step 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null result leaves originalBitmap and the current step unchanged.
        if (requestCode == 222 && resultCode == RESULT_OK && data != null) {
            originalBitmap = AppUtils.decodeUri(this, data.getData());
            ((ImageView) findViewById(2131297166)).setImageBitmap(originalBitmap);
            setStep(2);
        }
    }

    // Sends the bitmap to the document text recognizer; results go to the scan callback on the main thread.
    public static void scanBitmap(CapturaVolanteEspecialActivity2 activity, Bitmap bitmap) {
        // The detector built here reads barcodes in every supported format; detectInImage returns
        // a Task at once and completes asynchronously.
        com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions options = new com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions.Builder()
                .setBarcodeFormats(com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode.FORMAT_ALL_FORMATS).build();
        com.google.android.gms.tasks.Task result = com.google.firebase.ml.vision.FirebaseVision.getInstance().getVisionBarcodeDetector(options)
                .detectInImage(com.google.firebase.ml.vision.common.FirebaseVisionImage.fromBitmap(bitmap));
        VolanteScanCallback successListener = new VolanteScanCallback(activity, bitmap);
        // Both listeners run on the main thread, so they can update views without posting back to
        // it.
        java.util.concurrent.Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
        result.addOnSuccessListener(executor, successListener);
        // When the task completes, only one of the two listeners fires: success receives the
        // detected barcodes and failure receives the exception.
        result.addOnFailureListener(executor, new CapturaErrorListener(activity));
    }

    @Override
    public void onBackPressed(){
        try {
            SharedPreferences.Editor editor = AppUtils.getPrefs(activityContext).edit();
            // A boolean preference is set to true on every back press, before the camera is
            // touched.
            editor.putBoolean(StringDecryptor.decrypt(-2116262662636752539L), true);
            editor.apply();


            // mCameraView stays null until startCamera runs, which never happens in gallery mode
            // or while the permission is denied.
            if (mCameraView != null)
                mCameraView.b();


        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    public static Bitmap rotateBitmap(Bitmap bmp, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // For quarter turns, the matrix makes createBitmap swap the dimensions: a 400x300 input
        // rotated by 90 gives 300x400, while 180 keeps 400x300.
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                bmp.getHeight(), matrix, true);
    }


    public void updateLayoutForOrientation() {
        RelativeLayout mFotoCupon = (RelativeLayout) this.findViewById(R.id.camera_foro_fotocupon);
        RelativeLayout mLapizaMargenesLinterna = (RelativeLayout) this.findViewById(R.id.activity_plantilla_camara_bordes_linterna);
        LinearLayout mBotonesInf = (LinearLayout) this.findViewById(R.id.camara_footer);
        int defaultCode = AppUtils.DEFAULT_CODE;

        // Any orientation other than landscape, including undefined or square, takes the portrait
        // branch.
        if (activityContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {

            // Portrait shows the fotocupon frame and the footer row and hides the border and torch
            // layout; landscape does the opposite.
            mFotoCupon.setVisibility(View.VISIBLE);

            mLapizaMargenesLinterna.setVisibility(View.GONE);
            mBotonesInf.setVisibility(View.VISIBLE);

        } else {
            mFotoCupon.setVisibility(View.GONE);

            mLapizaMargenesLinterna.setVisibility(View.VISIBLE);
            mBotonesInf.setVisibility(View.GONE);

        }
    }

    public void setStep(int step) {
        // runOnUiThread runs the runnable immediately on the UI thread and posts it from any other
        // thread, so setStep can be called from any callback; the trailing 1 is passed through
        // unchanged.
        this.runOnUiThread(new VisibilityUpdateRunnable(this, step, 1));
    }

    public Bitmap cropBitmap(Bitmap originalBitmap) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        Bitmap mCrop = null;
        // For rotation -90 or -270, a full-width horizontal band is cut out starting at
        // height/3.2, height/2.7 tall; for example, height 3200 gives y 1000 and band height 1185,
        // ending at row 2185.
        if(rotation == -90 || rotation == -270){
            mCrop = Bitmap.createBitmap(originalBitmap,0,(int) ((float)height/3.2f),width,(int) ((float)height/2.7f),null,true);

        }else {
            StringDecryptor.decrypt(-2116261889542639259L);
            getWindowManager().getDefaultDisplay().getRotation();
            int defaultCode = AppUtils.DEFAULT_CODE;
            // At display ROTATION_270 the image is turned by 180 degrees first; the width and
            // height read above still match, because a half turn keeps the dimensions.
            if(getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_270) originalBitmap = rotateBitmap(originalBitmap, -180f);
            // This branch returns the whole image, possibly rotated, rather than a band.
            mCrop = Bitmap.createBitmap(originalBitmap, 0, 0, width, height,null, true);

        }
        return mCrop;

    }
    public void saveBitmap(Bitmap crop) {
        String root = getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116262336219238043L);
        File myDir = new File(root);

        // mkdir creates only the last path segment, beneath the directory returned by
        // getExternalCacheDir.
        if (!myDir.isDirectory()) {
            myDir.mkdir();
        }

        String fname = DialogHelper.resolve(-2116262383463878299L,com.google.android.gms.internal.firebase_ml.a2_2.l(root));
        File file = new File(fname);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Written as JPEG at quality 90 out of 100; any existing file at that path is
            // overwritten, because FileOutputStream truncates it.
            crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This close covers the case where compress or flush threw before the close in the try
            // block was reached.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * mCameraState starts at STANDBY; once it equals PICTURE_TAKEN, startCamera returns without
     * touching the camera, so a rotation does not restart the preview.
     */
    private static final int CAMERA_STATE_STANDBY = 1;
    private static final int CAMERA_STATE_PICTURE_TAKEN = 2;

    public int mCameraState = CAMERA_STATE_STANDBY;

    public void startCamera() {
        if (mCameraState == CAMERA_STATE_PICTURE_TAKEN) return;
        mCameraView = (CameraView) findViewById(R.id.camera);
        // findViewById returns null when the current layout has no view with this id, and then
        // nothing is called; otherwise b is called before a.
        if (null != mCameraView) {
            mCameraView.b();
            mCameraView.a();
        }
    }
}
