package barcode;

import android.graphics.Rect;

/**
 * One camera preview frame: its raw bytes in the given image format, its size, how far it is
 * rotated (degrees) and the part of it that was scanned.
 */
public class PreviewFrame {
    public byte[] data;
    public int format;
    public int width;
    public int height;
    public int rotation;
    public Rect cropRect;
}
