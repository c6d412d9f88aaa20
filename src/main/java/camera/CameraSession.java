package camera;

/** One use of the camera, through its controller. */
public class CameraSession {
    public CameraController controller;
}
