/*
 * Dismisses a dialog and, when finishAll is set, ends activities; which constructor is used
 * decides the mode.
 */
package fennorix.virtual;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final Context activity;
    public final int mode;
    public final Dialog dialog;
    /**
     * Whether to end activities after dismissing. The RealizadoresActivity constructor always sets
     * it to true.
     */
    public final boolean finishAll;

    public DialogDismissListener2(Dialog dialog, boolean finishAll, Activity activity) {
        this.mode = 0;
        this.dialog = dialog;
        this.finishAll = finishAll;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                if (this.finishAll) {
                    ((Activity) this.activity).finishAffinity();
                    return;
                }
                return;
            default:
                this.dialog.dismiss();
                if (this.finishAll) {
                    ((Activity) this.activity).finish();
                    return;
                }
                return;
        }
    }

    /**
     * Used for RealizadoresActivity: dismissing the dialog always finishes that activity.
     */
    public DialogDismissListener2(Dialog dialog, RealizadoresActivity realizadoresActivity) {
        this.mode = 1;
        this.dialog = dialog;
        this.finishAll = true;
        this.activity = realizadoresActivity;
    }
}
