package camera;

public class CameraSession {
    public static camera.CameraController controller;
}
