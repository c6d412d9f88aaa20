/*
 * Takes raw camera preview frames, turns each one into an upright bitmap and passes it to
 * on-device text recognition. Results go to TextRecognitionSuccessListener or
 * TextRecognitionFailureListener on the main thread. The fragment's scanning flag is state shared
 * with those listeners: it is set here before a recognition task starts and cleared by them later.
 * Frames that arrive while it is set are dropped, so a new recognition only starts after the
 * previous one has been handled.
 */
package fennorix.virtual.Login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executor;

import strings.StringDecryptor;

public final class CameraFrameAnalyzer implements com.google.android.cameraview.OnFrameListener {
    final RegistroFragment3 fragment;

    public CameraFrameAnalyzer(RegistroFragment3 registroFragment3) {
        this.fragment = registroFragment3;
    }

    /**
     * Called with each preview frame as a byte buffer plus its width and height, and returns at
     * once while the scanning flag is set.
     */
    @Override
    public final void a(byte[] data, int width, int height) {
        StringDecryptor.decrypt(-2116570972569128603L);
        int level = fennorix.virtual.Utils.AppUtils.logLevel;
        if (this.fragment.scanning) {
            StringDecryptor.decrypt(-2116571006928866971L);
            return;
        }
        StringDecryptor.decrypt(-2116571092828212891L);
        Bitmap bitmap;
        try {
            // Format constant 17 is ImageFormat.NV21, so data must be an NV21 buffer of exactly
            // width by height pixels.
            YuvImage yuvImage = new YuvImage(data, 17, width, height, null);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The frame goes through a JPEG at quality 90 over the whole frame rectangle, and
            // decodeByteArray then turns those bytes into a Bitmap.
            yuvImage.compressToJpeg(new Rect(0, 0, width, height), 90, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } catch (Exception e) {
            StringDecryptor.decrypt(-2116571238857100955L);
            e.getMessage();
            int level2 = fennorix.virtual.Utils.AppUtils.logLevel;
            bitmap = null;
        }
        if (bitmap == null) {
            StringDecryptor.decrypt(-2116571384885989019L);
        } else {
            StringDecryptor.decrypt(-2116571483670236827L);
            Matrix matrix = new Matrix();
            // Rotating by 90 degrees with the full source rectangle swaps the dimensions, so a
            // 640x480 frame becomes a 480x640 bitmap before recognition.
            matrix.postRotate(90.0f);
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Set before the task is started so later frames return early; the failure listener
            // clears it, and after a success the delayed DelayedViewUpdater of kind 1 clears it.
            this.fragment.scanning = true;
            FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(createBitmap);
            FirebaseVisionTextRecognizer recognizer = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
            Task task = recognizer.processImage(image);
            TextRecognitionSuccessListener successListener = new TextRecognitionSuccessListener(this.fragment);
            // Both listeners run on the main thread, which the success listener needs because it
            // updates views of the fragment.
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, successListener);
            task.addOnFailureListener(executor, new TextRecognitionFailureListener(this.fragment));
        }
    }
}
