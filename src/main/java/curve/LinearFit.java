package curve;

public class LinearFit {
    public Object times;
    public Object values;
}
