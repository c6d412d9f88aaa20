package curve;

public class MonotonicFit {
    public Object tangents;
    public Object times;
    public Object values;
}
