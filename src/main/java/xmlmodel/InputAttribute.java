package xmlmodel;

/** An attribute of an element being read: its name, value and hint, and the element. */
public class InputAttribute implements NamedValue {
    public Object hint;
    public String name;
    public InputElement parent;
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
