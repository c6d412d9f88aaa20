package com.google.firebase.ml.vision.text;

/**
 * Stand-in for Firebase ML Kit's text recognition result (firebase-ml-vision, not served by Maven
 * Central): the recognized text, lines separated by line breaks.
 */
public class FirebaseVisionText {
    private final String text;

    public FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
