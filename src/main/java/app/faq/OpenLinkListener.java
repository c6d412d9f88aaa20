/*
 * Shows a message dialog with the stored text when a view is clicked, using the context of the
 * HelpDetailFragment that the adapter targets. The 0 branch and the default run the same call, so
 * the action code does not change what happens.
 */
package app.faq;

import android.view.View;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Utils.AppUtils2;

public final class OpenLinkListener implements View.OnClickListener {
    public final int action;
    public final ViewTypeAdapter adapter;
    public final String text;

    public OpenLinkListener(ViewTypeAdapter viewTypeAdapter, String str, int i) {
        this.action = i;
        this.adapter = viewTypeAdapter;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AppUtils2.showMessageDialog(((HelpDetailFragment) this.adapter.target).context, this.text);
                return;
            default:
                AppUtils2.showMessageDialog(((HelpDetailFragment) this.adapter.target).context, this.text);
                return;
        }
    }
}
