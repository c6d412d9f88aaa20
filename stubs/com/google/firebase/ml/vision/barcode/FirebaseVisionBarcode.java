package com.google.firebase.ml.vision.barcode;

/**
 * Stand-in for a barcode found by Firebase ML Kit (firebase-ml-vision, not served by Maven
 * Central): the decoded raw value.
 */
public class FirebaseVisionBarcode {
    public static final int FORMAT_ALL_FORMATS = 0;

    private final String rawValue;

    public FirebaseVisionBarcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return this.rawValue;
    }
}
