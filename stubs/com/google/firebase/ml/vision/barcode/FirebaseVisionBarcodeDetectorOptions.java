package com.google.firebase.ml.vision.barcode;

/**
 * Stand-in for Firebase ML Kit's barcode detector options (firebase-ml-vision, not served by Maven
 * Central): the formats to look for, FirebaseVisionBarcode.FORMAT_ALL_FORMATS for any.
 */
public class FirebaseVisionBarcodeDetectorOptions {
    final int formats;

    private FirebaseVisionBarcodeDetectorOptions(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats = FirebaseVisionBarcode.FORMAT_ALL_FORMATS;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int all = format;
            for (int f : moreFormats) {
                all |= f;
            }
            this.formats = all;
            return this;
        }

        public FirebaseVisionBarcodeDetectorOptions build() {
            return new FirebaseVisionBarcodeDetectorOptions(this.formats);
        }
    }
}
