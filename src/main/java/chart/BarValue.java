package chart;

public class BarValue {
    public Object color;
    public Object value;

    public BarValue() {
    }

    public BarValue(int p0) {
    }
}
