package listeners;

public interface OnReadyListener {
}
