/*
 * Shows text in a message dialog on the given context through AppUtils2.showMessageDialog, then
 * dismisses the dialog it was built with. Every mode branch runs the same two steps, so mode does
 * not change what a click does.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import fennorix.virtual.Utils.AppUtils2;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultadoBusquedaMedico2Activity activity;
    public final Context context;
    public final String text;
    public final Dialog dialog;

    public DialogActionClickListener(ResultadoBusquedaMedico2Activity activity,
            ResultadoBusquedaMedico2Activity context, String text, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.context = context;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // The message dialog is opened before the calling dialog is dismissed.
                AppUtils2.showMessageDialog(this.context, this.text);
                this.dialog.dismiss();
                break;
            }
            case 1: {
                AppUtils2.showMessageDialog(this.context, this.text);
                this.dialog.dismiss();
                break;
            }
            default: {
                AppUtils2.showMessageDialog(this.context, this.text);
                this.dialog.dismiss();
            }
        }
    }
}
