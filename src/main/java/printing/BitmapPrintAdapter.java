package printing;

public class BitmapPrintAdapter {

    public BitmapPrintAdapter() {
    }

    public BitmapPrintAdapter(printing.BitmapPrinter p0, String p1, Object p2, android.graphics.Bitmap p3) {
    }
}
