package appcompat;

public class AlertParams {
    public Object message;
    public Object positiveButtonListener;
    public Object positiveButtonText;
    public Object title;
    public Object view;
}
