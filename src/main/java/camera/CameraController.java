package camera;

import android.hardware.Camera;

/** The open camera, whether it is showing its preview, and the callback its frames go to. */
public class CameraController {
    public Camera camera;
    public boolean previewing;
    public final PreviewFrameCallback previewCallback = new PreviewFrameCallback();
}
