/*
 * Work posted for the confirmation screen, with the int choosing the task. Kind 0 reveals and
 * loads the provider map, and any other kind shows a modal confirmation dialog. Both touch the
 * activity's views, so they have to run on its UI thread while that activity is alive.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;

import com.google.android.gms.internal.firebase_ml.a2_2;

import strings.StringDecryptor;
import text.DialogHelper;

public final class ConfirmationDialogRunnable implements Runnable {
    public final int kind;
    public final ConfimacionCitaOnlineActivity activity;

    public ConfirmationDialogRunnable(ConfimacionCitaOnlineActivity confimacionCitaOnlineActivity, int i) {
        this.kind = i;
        this.activity = confimacionCitaOnlineActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConfimacionCitaOnlineActivity c = this.activity;
                // The map container is made visible first, then the fragment is set up, the map
                // loaded and the markers added, in that order. Any exception along the way is
                // logged, and the remaining steps are skipped.
                try {
                    ((LinearLayout) c.findViewById(R.id.layout_mapapro)).setVisibility(0);
                    c.initMapFragment();
                    c.loadMap();
                    c.addProviderMarkers();
                    return;
                } catch (Exception error) {
                    error.printStackTrace();
                    return;
                }
            default:
                StringDecryptor.decrypt(-2116437373316419227L);
                StringDecryptor.decrypt(-2116437377611386523L);
                ConfimacionCitaOnlineActivity c1 = this.activity;
                // Title and subject both follow isSpecialMode, so the special and normal flows get
                // matching wording.
                String headerTitle = c1.isSpecialMode ? c1.getString(R.string.dialog_title_cita_onl_confirm2) : c1.getString(R.string.dialog_title_cita_onl_confirm);
                String subject = c1.isSpecialMode ? c1.getString(R.string.dialog_subject_png_confirm2) : c1.getString(R.string.dialog_subject_png_confirm);
                Dialog modalConfirmDialog = new Dialog(c1.activity);
                DialogHelper.setupDialog(modalConfirmDialog, 1, android.R.color.transparent, R.layout.dialog_popup_2, false);
                // Touches outside the dialog are ignored. The ok button, whose
                // DialogDismissListener is given this dialog, is there to close it.
                modalConfirmDialog.setCanceledOnTouchOutside(false);
                TextView titleView = (TextView) modalConfirmDialog.findViewById(R.id.tv_title_module);
                titleView.setText(headerTitle);
                // An empty title hides its view instead of leaving a blank header line.
                if (!AppUtils.isNotEmpty(headerTitle)) {
                    titleView.setVisibility(View.GONE);
                }
                TextView messageView = (TextView) modalConfirmDialog.findViewById(R.id.contenido_dialogo);
                messageView.setText(a2_2.l(subject).append(StringDecryptor.decrypt(-2116437381906353819L)).toString());
                TextView buttonOk = (TextView) modalConfirmDialog.findViewById(R.id.ok);
                buttonOk.setOnClickListener(new DialogDismissListener(modalConfirmDialog, 14));
                modalConfirmDialog.show();
                return;
        }
    }
}
