package autoscroll;

/**
 * Timing of one auto-scroll: when it started, when it was asked to stop (-1 while it runs), the
 * last frame's time, how long the ramps take (timeout, ms) and the scroll speed (px per ms at
 * full pace).
 */
public class ScrollState {
    public long startTime;
    public long stopTime = -1;
    public long lastTime;
    public long timeout;
    public float speed;
    public float velocity;

    /**
     * Where the scroll stands at the given time, from 0 to 1: it ramps from 0 to 0.5 (full pace)
     * over timeout ms after the start, and from 0.5 to 1 (halted) over timeout ms after the stop.
     */
    public float interpolate(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * ramp(now - startTime);
        }
        return 0.5f + 0.5f * ramp(now - stopTime);
    }

    private float ramp(long elapsed) {
        if (timeout <= 0) {
            return 1f;
        }
        return Math.min(1f, elapsed / (float) timeout);
    }
}
