/*
 * Kind 0 goes back. Any other kind opens a cancelable options dialog for the appointment detail
 * screen. Its first two rows send taps to CitaDetalleActionClickListener kinds 0 and 1, and the
 * dialog is passed in so each action can close it. The other rows are hidden, and the view with
 * the numeric ID closes the dialog through DialogDismissListener kind 10.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

public final class CitaDetalleOptionsClickListener implements View.OnClickListener {

    public final int kind;
    public final CitaDetalleActivity activity;

    public CitaDetalleOptionsClickListener(CitaDetalleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CitaDetalleActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackPressed();

                break;
            default:

                {

                    int defaultZero = CitaDetalleActivity.DEFAULT_ZERO;
                    StringDecryptor.decrypt(-2116281298499849883L);
                    int defaultCode = AppUtils.DEFAULT_CODE;

                    Dialog dialog = new Dialog(activity.activity, 2131886327);
                    text.DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, 2131492969, true);
                    dialog.setCanceledOnTouchOutside(true);

                    ((TextView) dialog.findViewById(R.id.txtTituloAjustes)).setText(activity.getString(R.string.label_options_appointment_detail));

                    LinearLayout layOpcion1 = (LinearLayout) dialog.findViewById(R.id.layOpcion1);
                    TextView txtOpcion1 = (TextView) dialog.findViewById(R.id.txtOpcion1);
                    txtOpcion1.setText(activity.getString(R.string.btn_post_appointment));
                    // Kind 0 runs the post-appointment flow and kind 1 the cancel confirmation.
                    // Both get this dialog so they can close it.
                    layOpcion1.setOnClickListener(new CitaDetalleActionClickListener(activity, dialog, 0));
                    layOpcion1.setVisibility(View.VISIBLE);

                    LinearLayout layOpcion2 = (LinearLayout) dialog.findViewById(R.id.layOpcion2);
                    TextView txtOpcion2 = (TextView) dialog.findViewById(R.id.txtOpcion2);
                    txtOpcion2.setText(activity.getString(R.string.btn_cancel_appointment));
                    layOpcion2.setOnClickListener(new CitaDetalleActionClickListener(activity, dialog, 1));
                    layOpcion2.setVisibility(View.VISIBLE);

                    ((LinearLayout) dialog.findViewById(R.id.layOpcion3)).setVisibility(View.GONE);
                    ((LinearLayout) dialog.findViewById(R.id.layOpcion4)).setVisibility(View.GONE);
                    ((LinearLayout) dialog.findViewById(R.id.layOpcionCancelar)).setVisibility(View.GONE);

                    ((TextView) dialog.findViewById(2131296756)).setOnClickListener(new DialogDismissListener(dialog, 10));
                    dialog.show();

                }

                break;
        }
    }
}
