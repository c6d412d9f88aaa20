package dialogs;

public class AlertDialogFragment {
    public Object listener;
    public Object message;
    public Object negativeText;
    public Object positiveText;
    public Object primaryButtonText;
    public Object secondaryButtonText;
    public Object title;

    public void B0(boolean p0, boolean p1) {
    }
}
