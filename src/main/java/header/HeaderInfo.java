package header;

public class HeaderInfo {
    public Object data;
    public Object selectable;
    public Object view;
}
