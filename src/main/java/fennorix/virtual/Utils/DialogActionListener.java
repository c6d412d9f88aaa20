/*
 * Click handler whose constructor-given kind picks the action. Kinds 0, 1 and 5 pass number to
 * AppUtils2.showBlockingMessageDialog. Kinds 2 to 4 pass it to AppUtils2.showMessageDialog. Any
 * other kind checks a permission: if it is granted, an intent built around number is started; if
 * not, an explanation popup is built and shown. Every branch ends by dismissing the dialog passed
 * to the constructor.
 */
package fennorix.virtual.Utils;

import static decoding.StringDecoder.decrypt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import fennorix.virtual.Asistencias.DialogDismissListener;
import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.R;

import permissions.PermissionUtils;

public final class DialogActionListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    /**
     * Selects the branch in onClick. Only 0 to 5 have their own cases; every other value, negative
     * ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged to the message helpers. In the default branch it is appended to a string
     * returned by decrypt to form the intent's data URI.
     */
    public final String number;

    public DialogActionListener(Context context, String number, Dialog dialog, int kind) {
        this.kind = kind;
        this.context = context;
        this.number = number;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            {
                AppUtils2.showBlockingMessageDialog(context, number);
                dialog.dismiss();
            }
            break;
            case 1:
            {
                AppUtils2.showBlockingMessageDialog(context, number);
                dialog.dismiss();
            }
            break;
            case 2:
            {
                AppUtils2.showMessageDialog(context, number);
                dialog.dismiss();
            }
            break;
            case 3:
            {
                AppUtils2.showMessageDialog(context, number);
                dialog.dismiss();
            }
            break;
            case 4:
            {
                AppUtils2.showMessageDialog(context, number);
                dialog.dismiss();
            }
            break;
            case 5:
            {
                AppUtils2.showBlockingMessageDialog(context, number);
                dialog.dismiss();
            }
            break;
            default: {
                // Prefs are fetched up front because the stored flag read below decides which text
                // and button label the popup shows, and the same prefs object is handed to the
                // accept handler.
                SharedPreferences prefs = AppUtils.getPrefs(context);

                // Without the permission an explanation dialog is shown instead of starting the intent
                if (PermissionUtils.checkPermission(context, decrypt(-2115677438982934171L)) != PackageManager.PERMISSION_GRANTED) {
                    // A stored flag, false when the key is missing, is the starting value. It is
                    // reset to false whenever the system reports that a rationale should be shown.
                    // For example, flag true with rationale true ends as false; flag true with
                    // rationale false stays true.
                    boolean denied = prefs.getBoolean(decrypt(-2115677567831953051L), false);
                    // Casts context to Activity, so in this branch the listener must have been
                    // built with an Activity, or a ClassCastException is thrown.
                    if (((Activity) context).shouldShowRequestPermissionRationale(decrypt(-2115677636551429787L))) {
                        denied = false;
                    }
                    final boolean deniedPermanently = denied;
                    // This local dialog shadows the field. The field's dialog is still the one
                    // dismissed at the end of the branch, right after this popup is shown.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.popup_info);
                    // Neither back press nor an outside touch closes the popup, so only code can
                    // close it, such as the two listeners wired below.
                    dialog.setCancelable(false);
                    dialog.getContext();
                    dialog.setCanceledOnTouchOutside(false);

                    ((TextView) dialog.findViewById(R.id.txt_title)).setText(decrypt(-2115677765400448667L));
                    TextView txtDescription = (TextView) dialog.findViewById(R.id.txt_content);
                    if (deniedPermanently) {
                        txtDescription.setText(decrypt(-2115678044573322907L));
                    } else {
                        txtDescription.setText(decrypt(-2115678628688875163L));
                    }

                    TextView btnAceptar = (TextView) dialog.findViewById(R.id.txt_aceptar);
                    if (deniedPermanently) {
                        btnAceptar.setText(decrypt(-2115679083955408539L));
                    }

                    // The accept handler receives this listener, the popup, the resolved flag and
                    // prefs, so it can act on the same state that chose the texts above.
                    btnAceptar.setOnClickListener(new PermissionDialogClickListener(this, dialog, deniedPermanently, prefs, 12));
                    ((TextView) dialog.findViewById(R.id.txt_anular)).setOnClickListener(new DialogDismissListener(dialog, 19));
                    dialog.show();

                } else {
                    // A SecurityException from startActivity is only printed, so the click then
                    // just dismisses the owning dialog.
                    try {
                        Intent callIntent = new Intent(decrypt(-2115679118315146907L));
                        callIntent.setData(Uri.parse(decrypt(-2115679234279263899L) + number));
                        context.startActivity(callIntent);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                // Runs for both permission outcomes, closing the dialog that owns this listener
                // even while the explanation popup stays open.
                dialog.dismiss();
            }
        }
    }
}
