package maps;

public class CameraHelper {
}
