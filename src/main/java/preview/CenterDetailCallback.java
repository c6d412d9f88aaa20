package preview;

public class CenterDetailCallback {
}
