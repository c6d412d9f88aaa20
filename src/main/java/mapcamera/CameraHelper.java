package mapcamera;

public class CameraHelper {
}
