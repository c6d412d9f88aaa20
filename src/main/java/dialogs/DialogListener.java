/*
 * Receives AlertDialogFragment's taps: the positive button calls onItemSelected and the negative
 * button calls onItemDeselected.
 */
package dialogs;

public interface DialogListener {

    void onItemDeselected(dialogs.AlertDialogFragment dialogFragment);

    void onItemSelected(dialogs.AlertDialogFragment dialogFragment);
}
