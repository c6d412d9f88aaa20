package compat;

public class AlertParams {
    public Object customTitle;
    public Object positiveListener;
    public Object positiveText;
    public Object title;
}
