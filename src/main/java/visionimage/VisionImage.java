package visionimage;

public class VisionImage {

    public VisionImage() {
    }

    public VisionImage(android.graphics.Bitmap p0) {
    }
}
