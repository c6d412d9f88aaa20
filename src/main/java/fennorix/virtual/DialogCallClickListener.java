/*
 * Click handler for a dialog button that shows text in a message dialog and then dismisses the
 * owning dialog.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import fennorix.virtual.Utils.AppUtils2;

public final class DialogCallClickListener implements View.OnClickListener {
    public final int kind;
    public final PedirCitaOnlineActivity activity;
    public final Context context;
    public final String text;
    public final Dialog dialog;

    /**
     * The host activity is passed twice: once as activity and once as the context used for the
     * message dialog.
     */
    public DialogCallClickListener(PedirCitaOnlineActivity activity, PedirCitaOnlineActivity context, String text, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.context = context;
        this.text = text;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every kind runs the same two steps, showing the message before dismissing the dialog.
        switch (this.kind) {
            case 0:
                AppUtils2.showMessageDialog(this.context, this.text);
                this.dialog.dismiss();
                return;
            case 1:
                AppUtils2.showMessageDialog(this.context, this.text);
                this.dialog.dismiss();
                return;
            default:
                AppUtils2.showMessageDialog(this.context, this.text);
                this.dialog.dismiss();
                return;
        }
    }
}
