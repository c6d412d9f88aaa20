package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

/**
 * Stand-in for the entry point of Firebase ML Kit vision (firebase-ml-vision, which Maven Central
 * does not serve). Hands out the app's text recognizer and barcode detectors; only the members
 * the app calls.
 */
public class FirebaseVision {
    private static FirebaseVision instance;
    private FirebaseVisionTextRecognizer onDeviceTextRecognizer;

    private FirebaseVision() {
    }

    public static synchronized FirebaseVision getInstance() {
        if (instance == null) {
            instance = new FirebaseVision();
        }
        return instance;
    }

    public synchronized FirebaseVisionTextRecognizer getOnDeviceTextRecognizer() {
        if (this.onDeviceTextRecognizer == null) {
            this.onDeviceTextRecognizer = new FirebaseVisionTextRecognizer();
        }
        return this.onDeviceTextRecognizer;
    }

    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        return new FirebaseVisionBarcodeDetector(options);
    }
}
