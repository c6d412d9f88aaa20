package curve;

public class ConstantFit {
    public Object time;
    public Object values;
}
