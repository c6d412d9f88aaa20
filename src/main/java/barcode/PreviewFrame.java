package barcode;

public class PreviewFrame {
    public android.graphics.Rect cropRect;
    public byte[] data;
    public int format;
    public Object height;
    public boolean rotation;
    public int width;
}
