package listener;

public interface LocationUpdateListener {
}
