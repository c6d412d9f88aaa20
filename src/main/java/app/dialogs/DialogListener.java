/*
 * Callbacks from AlertDialogFragment's positive and negative buttons, each given that fragment.
 */
package app.dialogs;

public interface DialogListener {

    void showDialogDelayed(AlertDialogFragment dialogFragment);

    void onDialogDismissed(AlertDialogFragment dialogFragment);
}
