package imaging;

public interface ImageLoadCallback {

    void onImageLoaded(android.graphics.Bitmap bitmap);

    void onLoadCleared();

    void onLoadFailed();
}
