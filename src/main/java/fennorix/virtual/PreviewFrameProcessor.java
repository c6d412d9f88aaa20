/*
 * Receives camera preview frames and, when no scan is pending, converts one to a bitmap and passes
 * it to the Firebase ML barcode detector. The activity's scanned flag lets only one detection run
 * at a time. It is set here before detection starts, and CaptureFailureListener clears it on
 * failure, while ScanResultCallback receives a successful result. Frames that arrive while the
 * flag is set are dropped, not queued.
 */
package fennorix.virtual;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.ByteArrayOutputStream;

public final class PreviewFrameProcessor implements com.google.android.cameraview.OnFrameListener {
    final EscaneoVolanteActivity2 activity;

    public PreviewFrameProcessor(EscaneoVolanteActivity2 escaneoVolanteActivity2) {
        this.activity = escaneoVolanteActivity2;
    }

    @Override
    public final void a(byte[] bArr, int i, int i2) {
        EscaneoVolanteActivity2 escaneoVolanteActivity2 = this.activity;
        int i3 = EscaneoVolanteActivity2.NO_FLAG;
        StringDecryptor.decrypt(-2116481985141722779L);
        int i4 = AppUtils.DEFAULT_CODE;
        // A set flag means a detection is still pending, so this frame is discarded.
        if (escaneoVolanteActivity2.scanned) {
            StringDecryptor.decrypt(-2116482019501461147L);
            return;
        }
        StringDecryptor.decrypt(-2116482105400807067L);
        Bitmap bitmap = null;
        // Convert the NV21 preview frame to a bitmap via JPEG
        try {
            // 17 is ImageFormat.NV21, and i and i2 serve as the frame's width and height. For
            // NV21, bArr needs width*height*3/2 bytes.
            YuvImage yuvImage = new YuvImage(bArr, 17, i, i2, null);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The whole frame is compressed to JPEG at quality 90 out of 100, then decoded back
            // into a Bitmap the detector can accept.
            yuvImage.compressToJpeg(new Rect(0, 0, i, i2), 90, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } catch (Exception e) {
            // A conversion error leaves bitmap null. The check below then returns early without
            // touching the scanned flag.
            int i5 = EscaneoVolanteActivity2.NO_FLAG;
            StringDecryptor.decrypt(-2116482251429695131L);
            e.getMessage();
            int i6 = AppUtils.DEFAULT_CODE;
        }
        if (bitmap == null) {
            StringDecryptor.decrypt(-2116482397458583195L);
            return;
        }
        StringDecryptor.decrypt(-2116482496242831003L);
        // The flag is set before the asynchronous detection is submitted, so frames arriving in
        // the meantime stop at the check above.
        this.activity.scanned = true;
        // The detector looks for every barcode format, and a detector is requested again for each
        // frame that gets this far.
        FirebaseVisionBarcodeDetectorOptions options = new FirebaseVisionBarcodeDetectorOptions.Builder().setBarcodeFormats(FirebaseVisionBarcode.FORMAT_ALL_FORMATS).build();
        Task result = FirebaseVision.getInstance().getVisionBarcodeDetector(options).detectInImage(FirebaseVisionImage.fromBitmap(bitmap));
        ScanResultCallback scanResultCallback = new ScanResultCallback(this.activity);
        // Both listeners run on the main thread.
        java.util.concurrent.Executor executor = TaskExecutors.MAIN_THREAD;
        // The success listener receives the detected barcodes. The failure listener only resets
        // the scanned flag.
        result.addOnSuccessListener(executor, scanResultCallback);
        result.addOnFailureListener(executor, new CaptureFailureListener(this.activity));
    }
}
