/*
 * Click handler for buttons inside a dialog shown by the authorization lookup activity; the kind
 * chosen at construction decides the path. Both paths dismiss the dialog first, then either hand
 * off to a tagged comment fragment or leave through the activity's back handling.
 */
package fennorix.virtual.Autorizaciones;

import android.app.Dialog;
import android.view.View;

import app.authorizations.ui.AuthorizationCommentFragment;
import strings.StringDecoder;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final ConsultarAutorizacionesActivity activity;
    public final Dialog dialog;
    public DialogDismissClickListener(ConsultarAutorizacionesActivity activity, Dialog dialog, int kind) {this.kind = kind;this.activity = activity;this.dialog = dialog;}
    @Override public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                this.dialog.dismiss();
                // The fragment is found by tag and may be absent, in which case the dialog still
                // closes but no comment is sent.
                AuthorizationCommentFragment fragment = (AuthorizationCommentFragment) this.activity.getSupportFragmentManager().findFragmentByTag(StringDecoder.decode(-2116175599354695323L));
                if(fragment != null) {fragment.sendComment();}
                return;
            }
            default: {
                this.dialog.dismiss();
                // The flag is set before onBackPressed so that the back handling already sees the
                // updated value when it runs.
                this.activity.dialogShown = true;
                this.activity.onBackPressed();
                return;
            }
        }
    }
}
