/*
 * Click listener for EscaneoVolanteActivity2 views: action 0 calls saveInput on the activity, and
 * any other action value calls its onBackPressed.
 */
package fennorix.virtual;

import android.view.View;

public final class EscaneoClickListener implements View.OnClickListener {
    public final int action;
    public final EscaneoVolanteActivity2 activity;
    public EscaneoClickListener(EscaneoVolanteActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {


        switch (this.action) {
            case 0:
                this.activity.saveInput();
                break;

            default:
                this.activity.onBackPressed();
                break;
        }
    }

}
