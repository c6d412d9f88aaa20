package app.dialogs;

public class AlertDialogFragment {
    public Object dialogListener;
    public Object message;
    public Object negativeLabel;
    public Object positiveLabel;
    public Object title;

    public void setArguments(android.os.Bundle p0) {
    }

    public void show(androidx.fragment.app.FragmentManager p0, String p1) {
    }
}
