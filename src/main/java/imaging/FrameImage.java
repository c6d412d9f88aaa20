package imaging;

public class FrameImage {

    public FrameImage() {
    }

    public FrameImage(android.graphics.Bitmap p0) {
    }
}
