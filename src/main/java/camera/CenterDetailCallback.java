package camera;

public class CenterDetailCallback {
}
