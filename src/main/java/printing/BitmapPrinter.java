package printing;

public class BitmapPrinter {
    public Object scaleMode;

    public BitmapPrinter() {
    }

    public BitmapPrinter(android.content.Context p0) {
    }
}
