/*
 * Handles clicks on the online appointment confirmation screen, with the constructor's int
 * choosing the action. Kind 0 goes back, kind 1 shares an image of the share layout, and any other
 * kind hides that layout and restores the module title.
 */
package fennorix.virtual;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class ConfimacionCitaOnlineClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfimacionCitaOnlineActivity activity;

    public ConfimacionCitaOnlineClickListener(ConfimacionCitaOnlineActivity confimacionCitaOnlineActivity, int i) {
        this.kind = i;
        this.activity = confimacionCitaOnlineActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                StringDecryptor.decrypt(-2116437369021451931L);
                ConfimacionCitaOnlineActivity c = this.activity;
                // Special mode switches to the specialty wording for the share title. The same
                // layout_share view is the one turned into the shared image.
                String string = c.isSpecialMode ? c.getString(R.string.shared_option_title_onlinbe_appoint1_specialty) : c.getString(R.string.shared_option_title_onlinbe_appoint1);
                RelativeLayout relativeLayout = (RelativeLayout) c.findViewById(R.id.layout_share);
                AppUtils.shareBitmap(c.activity, relativeLayout, string);
                return;
            default:
                // Hiding layout_share and resetting tv_title_module takes the screen from the
                // share view back to the plain online-appointment title.
                ConfimacionCitaOnlineActivity c2 = this.activity;
                ((RelativeLayout) c2.findViewById(R.id.layout_share)).setVisibility(8);
                TextView textView1 = (TextView) c2.findViewById(R.id.tv_title_module);
                textView1.setText(c2.getString(R.string.shared_option_title_citaonline));
                return;
        }
    }
}
