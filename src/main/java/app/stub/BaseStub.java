package app.stub;

public abstract class BaseStub {

    public BaseStub() {
    }

    public BaseStub(int p0) {
    }

    public abstract byte[] getAlternateBytes();

    public abstract int getComponentCount();

    public abstract int getDataType();

    public abstract int getPixelStride();

    public abstract byte[] getRawBytes();
}
