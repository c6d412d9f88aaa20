/*
 * Shows a provider's phone number in a message dialog: kind 0 shows Phone1 and any other kind
 * shows Phone2. Both branches cast the BackgroundTask's owner to CitaDetalleActivity, so this
 * listener needs a task owned by such an activity, or the cast throws ClassCastException.
 */
package fennorix.virtual;

import android.view.View;

import fennorix.virtual.BuscarMedico.BackgroundTask;
import fennorix.virtual.Utils.AppUtils2;

public final class TelefonoClickListener implements View.OnClickListener {

    public final BackgroundTask holder;

    public final int kind;

    public TelefonoClickListener(BackgroundTask h, int kind) {

        this.holder = h;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CitaDetalleActivity a = (CitaDetalleActivity) this.holder.owner;
                AppUtils2.showMessageDialog(a.activity, a.providerDetail.Phone1);
                break;
            }
            default: {
                CitaDetalleActivity a = (CitaDetalleActivity) this.holder.owner;

                AppUtils2.showMessageDialog(a.activity, a.providerDetail.Phone2);
                break;
            }
        }
    }

}
