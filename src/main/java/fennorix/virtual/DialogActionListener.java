/*
 * Dialog click listener tied to a request code that is fixed at construction; onClick reads that
 * code whenever a dialog button is pressed.
 */
package fennorix.virtual;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final int requestCode;
    public DialogActionListener(int requestCode) {
        this.requestCode = requestCode;
    }

    private final void onPositiveClick(final DialogInterface dialogInterface, final int n) {
    }

    private final void onNegativeClick(final DialogInterface dialogInterface, final int n) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int type) {
        int requestCode = this.requestCode;
    }
}
