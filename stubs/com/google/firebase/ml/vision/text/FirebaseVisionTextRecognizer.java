package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

/**
 * Stand-in for Firebase ML Kit's on-device text recognizer (firebase-ml-vision, not served by
 * Maven Central). The recognition engine is not here: every image completes at once with a result
 * that holds no text.
 */
public class FirebaseVisionTextRecognizer {

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        if (image == null) {
            return Tasks.forException(new IllegalArgumentException("image"));
        }
        return Tasks.forResult(new FirebaseVisionText(""));
    }
}
