package imageloading;

public class DisplayOptions {
    public Object bitmapProcessor;
    public Object cacheInMemory;
    public Object cacheOnDisk;
    public Object errorResId;
    public Object loadingResId;
    public Object stubResId;

    public DisplayOptions() {
    }

    public DisplayOptions(imageloading.DisplayOptions p0) {
    }
}
