package camera;

public class PreviewFrameCallback {
    public Object listener;
}
