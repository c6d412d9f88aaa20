/*
 * Handles a tap on one of three phone entries of a provider detail by showing the chosen number in
 * a message dialog; index 0 selects Phone1, 1 selects Phone2 and any other value selects Phone3.
 */
package fennorix.virtual;

import android.view.View;

import fennorix.virtual.Respuestas.DatosProviderDetalle;
import fennorix.virtual.Utils.AppUtils2;

import strings.StringDecryptor;

public final class PhoneClickListener implements View.OnClickListener {
    public final int index;
    public final DatosProviderDetalle detail;
    public final InfoMedico2ViewHolder owner;

    public PhoneClickListener(InfoMedico2ViewHolder infoMedico2ViewHolder, DatosProviderDetalle datosProviderDetalle, int index) {
        this.index = index;
        this.owner = infoMedico2ViewHolder;
        this.detail = datosProviderDetalle;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                owner.activity.getClass();
                AppUtils2.showMessageDialog(owner.activity.activity, detail.Phone1);
                break;
            case 1:
                // Phone2 and Phone3 are shown only when they differ from a fixed string from
                // StringDecryptor; Phone1 is shown without that check.
                if (!detail.Phone2.contentEquals(StringDecryptor.decrypt(-2116553530706939547L))) {
                    owner.activity.getClass();
                    AppUtils2.showMessageDialog(owner.activity.activity, detail.Phone2);
                }
                break;
            default:
                if (!detail.Phone3.contentEquals(StringDecryptor.decrypt(-2116553539296874139L))) {
                    owner.activity.getClass();
                    AppUtils2.showMessageDialog(owner.activity.activity, detail.Phone3);
                }
                break;
        }
    }
}
