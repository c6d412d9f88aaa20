package image;

public class PixelBuffer {

    public void setPixel(int p0, int p1, int p2) {
    }
}
