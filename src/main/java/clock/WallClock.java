package clock;

public class WallClock {
}
