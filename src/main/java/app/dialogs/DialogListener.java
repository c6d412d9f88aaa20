package app.dialogs;

public interface DialogListener {
}
