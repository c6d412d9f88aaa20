package autoscroll;

public class ScrollState {
    public Object lastTime;
    public Object speed;
    public Object startTime;
    public Object stopTime;
    public Object timeout;
    public Object velocity;

    public float interpolate(long p0) {
        return 0f;
    }
}
