/*
 * Handles taps on buttons inside a help dialog built from LiteralEtiquetas labels. Code 0 opens a
 * link in a custom tab. Every other code shows one of the labelled phone numbers in a message
 * dialog and logs an analytics event whose only parameter maps that number's title label to the
 * number. Every branch ends by dismissing the dialog passed in. The first constructor always uses
 * code 0, while the second takes the code and accepts any Activity.
 */
package fennorix.virtual.Login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import strings.StringDecryptor;

import java.util.HashMap;

public final class PhoneDialogClickListener implements View.OnClickListener {

    // region Fields

    public final int action;
    /**
     * Source of the link, the phone numbers and their titles; its fields are read on each click,
     * not copied at construction.
     */
    public final LiteralEtiquetas labels;
    /**
     * Context for the custom tab, the message dialogs and event logging.
     */
    public final Context context;
    public final Dialog dialog;

    // endregion

    // region Constructor

    public PhoneDialogClickListener(LiteralEtiquetas labels, LoginActivity loginActivity, Dialog dialog) {
        // A listener built this way from the login screen can only take the link branch.
        this.action = 0;
        this.labels = labels;
        this.context = loginActivity;
        this.dialog = dialog;
    }

    public PhoneDialogClickListener(Activity activity, LiteralEtiquetas labels, Dialog dialog, int action) {
        this.action = action;
        this.context = activity;
        this.labels = labels;
        this.dialog = dialog;
    }

    // endregion

    // region Click Handling

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // A decrypted default link is used unless the label supplies a non-empty one,
                // which then replaces it.
                String url = StringDecryptor.decrypt(-2116578651970653851L);
                String labelUrl = labels.idText_LinkParadaServicios;
                if (AppUtils.isNotEmpty(labelUrl)) {
                    url = labels.idText_LinkParadaServicios;
                }
                AppUtils2.openCustomTab(this.context, url);
                dialog.dismiss();
                return;
            }
            // Codes 1 and 5 show the same private phone label, 2 and 6 the mutual label, and 3 and
            // any code not listed the dental label. Within each pair the only difference is the
            // decrypted event name logged.
            case 1: {
                AppUtils2.showMessageDialog(this.context, this.labels.idText_TelefonoPrivado);
                // Single-entry map keyed by the title label and valued by the number just shown; a
                // null title becomes a null key, which HashMap accepts.
                HashMap<String, String> params = new HashMap<>();
                params.put(this.labels.idText_TituloTelefonoPrivado, this.labels.idText_TelefonoPrivado);
                AppUtils.logEventWithParams(this.context, StringDecryptor.decrypt(-2115675690931244699L), params);
                dialog.dismiss();
                return;
            }
            case 2: {
                AppUtils2.showMessageDialog(this.context, this.labels.idText_TelefonoMutualistas);
                HashMap<String, String> params = new HashMap<>();
                params.put(this.labels.idText_TituloTelefonoMutualistas, this.labels.idText_TelefonoMutualistas);
                AppUtils.logEventWithParams(this.context, StringDecryptor.decrypt(-2115675785420525211L), params);
                dialog.dismiss();
                return;
            }
            case 3: {
                AppUtils2.showMessageDialog(this.context, this.labels.idText_TelefonoDental);
                HashMap<String, String> params = new HashMap<>();
                params.put(this.labels.idText_TituloTelefonoDental, this.labels.idText_TelefonoDental);
                AppUtils.logEventWithParams(this.context, StringDecryptor.decrypt(-2115675879909805723L), params);
                dialog.dismiss();
                return;
            }
            // Code 4 is the only code that shows the sports phone label.
            case 4: {
                AppUtils2.showMessageDialog(this.context, this.labels.idText_TelefonoDeportivas);
                HashMap<String, String> params = new HashMap<>();
                params.put(this.labels.idText_TituloTelefonoDeportivas, this.labels.idText_TelefonoDeportivas);
                AppUtils.logEventWithParams(this.context, StringDecryptor.decrypt(-2115675974399086235L), params);
                dialog.dismiss();
                return;
            }
            case 5: {
                AppUtils2.showMessageDialog(this.context, this.labels.idText_TelefonoPrivado);
                HashMap<String, String> params = new HashMap<>();
                params.put(this.labels.idText_TituloTelefonoPrivado, this.labels.idText_TelefonoPrivado);
                AppUtils.logEventWithParams(this.context, StringDecryptor.decrypt(-2115676068888366747L), params);
                dialog.dismiss();
                return;
            }
            case 6: {
                AppUtils2.showMessageDialog(this.context, this.labels.idText_TelefonoMutualistas);
                HashMap<String, String> params = new HashMap<>();
                params.put(this.labels.idText_TituloTelefonoMutualistas, this.labels.idText_TelefonoMutualistas);
                AppUtils.logEventWithParams(this.context, StringDecryptor.decrypt(-2115676163377647259L), params);
                dialog.dismiss();
                return;
            }
            // Reached by any code not listed above, for example 7 or -1.
            default: {
                AppUtils2.showMessageDialog(this.context, this.labels.idText_TelefonoDental);
                HashMap<String, String> params = new HashMap<>();
                params.put(this.labels.idText_TituloTelefonoDental, this.labels.idText_TelefonoDental);
                AppUtils.logEventWithParams(this.context, StringDecryptor.decrypt(-2115676257866927771L), params);
                dialog.dismiss();
            }
        }
    }

    // endregion
}
