package app.stub;

/**
 * Base of a colour profile: the native handle it stands for, whether its data has been loaded,
 * and the cached data. Subclasses say what kind of data the profile describes.
 */
public abstract class BaseStub {
    protected long handle;
    protected boolean loaded;
    protected Object cache;

    public BaseStub(long handle) {
        this.handle = handle;
    }

    public abstract byte[] getAlternateBytes();

    public abstract int getComponentCount();

    public abstract int getDataType();

    public abstract int getPixelStride();

    public abstract byte[] getRawBytes();
}
