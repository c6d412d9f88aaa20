package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The result alert of the authorization screens as a DialogFragment, with a title, a message and
 * two buttons. The positive button hands the dialog to the listener's showDialogDelayed (which
 * closes it); the negative one closes it and reports onDialogDismissed.
 */
public class AlertDialogFragment extends DialogFragment {
    public String title;
    public String message;
    public String positiveLabel;
    public String negativeLabel;
    public DialogListener dialogListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(title);
        builder.setMessage(message);
        if (positiveLabel != null && !positiveLabel.isEmpty()) {
            builder.setPositiveButton(positiveLabel, (d, which) -> {
                if (dialogListener != null) {
                    dialogListener.showDialogDelayed(this);
                } else {
                    dismiss();
                }
            });
        }
        if (negativeLabel != null && !negativeLabel.isEmpty()) {
            builder.setNegativeButton(negativeLabel, (d, which) -> {
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onDialogDismissed(this);
                }
            });
        }
        return builder.create();
    }
}
