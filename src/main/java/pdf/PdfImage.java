package pdf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A picture placed on the page, kept as JPEG data. alignment: 0 left, 1 centred, 2 right;
 * fitMode 1: shrunk or grown to fit the box given to setPosition (or the free page area),
 * keeping its proportions.
 */
public class PdfImage {
    public int alignment;
    public int fitMode;
    final byte[] jpeg;
    final int pixelWidth;
    final int pixelHeight;
    float width;
    float height;
    float boxWidth;
    float boxHeight;

    private PdfImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        this.jpeg = out.toByteArray();
        this.pixelWidth = bitmap.getWidth();
        this.pixelHeight = bitmap.getHeight();
        // one pixel is one point, as at 72 dpi
        this.width = this.pixelWidth;
        this.height = this.pixelHeight;
    }

    private static PdfImage of(Bitmap bitmap, String source) throws IOException {
        if (bitmap == null) {
            throw new IOException("Not an image: " + source);
        }
        return new PdfImage(bitmap);
    }

    public static PdfImage fromBytes(byte[] bytes) throws IOException {
        return of(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), bytes.length + " bytes");
    }

    public static PdfImage fromFile(String path) throws IOException {
        return of(BitmapFactory.decodeFile(path), path);
    }

    /** Scales to percent of the natural size. */
    public void scale(float percent) {
        this.width = this.pixelWidth * percent / 100f;
        this.height = this.pixelHeight * percent / 100f;
    }

    /** The box, in points, that fitMode 1 fits the image into. */
    public void setPosition(float width, float height) {
        this.boxWidth = width;
        this.boxHeight = height;
    }
}
