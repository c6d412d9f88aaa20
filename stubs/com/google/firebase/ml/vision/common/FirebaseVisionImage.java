package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

/**
 * Stand-in for Firebase ML Kit's input image (firebase-ml-vision, not served by Maven Central):
 * wraps the bitmap handed to a detector.
 */
public class FirebaseVisionImage {
    private final Bitmap bitmap;

    private FirebaseVisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("bitmap");
        }
        return new FirebaseVisionImage(bitmap);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
