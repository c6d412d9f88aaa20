/*
 * Dispatches clicks on the profile screen by the action number fixed at construction. Action 0
 * starts an activity for result on the external images URI, unless AppUtils2.isTestPackage is
 * true. Action 1 opens AjustesActivity, action 2 opens ConsultarDocumentosActivity, and any other
 * value calls the activity's onBackPressed.
 */
package fennorix.virtual;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import fennorix.virtual.Ajustes.AjustesActivity;
import fennorix.virtual.Utils.AppUtils2;

import strings.StringDecryptor;

public final class PerfilClickListener implements View.OnClickListener{

    public final int action;
    public final PerfilActivity activity;

    public PerfilClickListener(PerfilActivity activity, int action) {
        this.action=action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch(action) {
            case 0:
                if(!AppUtils2.isTestPackage(activity.contexto)) {
                    Intent mIntent = new Intent(StringDecryptor.decrypt(-2115568368288452251L), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. Request code 100 is
                    // the value the activity's result handling must match.
                    mIntent.addFlags(1);
                    activity.startActivityForResult(mIntent, 100);
                }
                return;
            case 1:
                activity.startActivity(new Intent(activity.contexto, AjustesActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity.contexto, ConsultarDocumentosActivity.class));
                return;
            default:
                activity.onBackPressed();
        }
    }

}
