package imageloading;

public class ImageLoaderService {

    public static imageloading.ImageLoaderService getInstance() {
        return null;
    }

    public android.graphics.Bitmap loadBitmap(String p0) {
        return null;
    }
}
