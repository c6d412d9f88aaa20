package xmlmodel;

public class DelayedTask2 {
    public Object hint;
    public String name;
    public Object parent;
    public Object value;
}
