package panes;

public class PaneLayoutParams {
    public boolean dimmed;
    public Object leftMargin;
    public Object rightMargin;
}
