package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A two-button alert as a DialogFragment. The caller sets the texts and the listener before
 * showing it; a button left without text is not shown. The positive button reports
 * onItemSelected, the negative one onItemDeselected, to the listener, or when none was set to
 * the host activity if it is a DialogListener. Neither button closes the dialog by itself: the
 * listener dismisses it.
 */
public class AlertDialogFragment extends DialogFragment {
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    /** The button texts under the names some callers set. */
    public String primaryButtonText;
    public String secondaryButtonText;
    public DialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(title);
        builder.setMessage(message);
        String positive = positiveText != null ? positiveText : primaryButtonText;
        String negative = negativeText != null ? negativeText : secondaryButtonText;
        if (positive != null && !positive.isEmpty()) {
            builder.setPositiveButton(positive, null);
        }
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                        DialogListener l = target();
                        if (l != null) {
                            l.onItemSelected(AlertDialogFragment.this);
                        } else {
                            dismiss();
                        }
                    });
                }
                if (dialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                        DialogListener l = target();
                        if (l != null) {
                            l.onItemDeselected(AlertDialogFragment.this);
                        } else {
                            dismiss();
                        }
                    });
                }
            }
        });
        return dialog;
    }

    DialogListener target() {
        if (listener != null) {
            return listener;
        }
        return getActivity() instanceof DialogListener ? (DialogListener) getActivity() : null;
    }
}
