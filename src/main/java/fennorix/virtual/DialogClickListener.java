/*
 * Handles clicks on MainActivity dialog buttons, and every branch dismisses the dialog first. Type
 * 0 finishes the activity, type 1 asks for six runtime permissions, and any other type calls
 * loadInitialData.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int type;

    public DialogClickListener(MainActivity activity, Dialog dialog, int i) {
        this.type = i;
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                this.activity.finish();
                return;
            case 1:
                this.dialog.dismiss();
                String [] permisos={
                        strings.StringDecryptor.decrypt(-2116593778845470363L),
                        strings.StringDecryptor.decrypt(-2116593899104554651L)
                        ,strings.StringDecryptor.decrypt(-2116594070903246491L)
                        ,strings.StringDecryptor.decrypt(-2116594242701938331L)
                        ,strings.StringDecryptor.decrypt(-2116594423090564763L)
                        ,strings.StringDecryptor.decrypt(-2116594573414420123L)
                };
                    // The answer comes back to the activity's onRequestPermissionsResult with
                    // request code 124. Activity.requestPermissions exists from API 23.
                    activity.requestPermissions(permisos, 124);
                    return;
            default:
                this.dialog.dismiss();
                this.activity.loadInitialData();
        }
    }
}
