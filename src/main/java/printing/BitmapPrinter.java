package printing;

import android.content.Context;

/**
 * What a bitmap print needs: the context it prints from and how the picture meets the page
 * (1: fit inside the printable area, 2: fill it, cropping what overflows).
 */
public class BitmapPrinter {
    public final Context context;
    public int scaleMode = 2;

    public BitmapPrinter(Context context) {
        this.context = context;
    }
}
