package xmlmodel;

/** An attribute of an element being read: its name, value and hint, and the element. */
public class DelayedTask2 implements NamedValue {
    public Object hint;
    public String name;
    public IndexedClickListener parent;
    public String value;

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
