package camera;

public class CameraController {
    public android.hardware.Camera camera;
    public camera.PreviewFrameCallback previewCallback;
    public boolean previewing;
}
