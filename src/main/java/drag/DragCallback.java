package drag;

public abstract class DragCallback {
}
