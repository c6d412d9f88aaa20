/*
 * Handles the two choices of the appointment options dialog. Action 0 saves the current
 * appointment as JSON in encrypted preferences, closes the dialog and opens the modify screen. Any
 * other action closes the dialog and builds a confirmation dialog whose texts depend on
 * isVideoCall. One of its buttons goes to a ClickHandler and the other only dismisses it.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.Utils.AppUtils;

import com.google.gson.Gson;

import common.Helpers;
import strings.StringDecoder;

public final class CitaOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final CitaDetalleOnlineActivity activity;

    public CitaOptionsClickListener(CitaDetalleOnlineActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CitaDetalleOnlineActivity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                SharedPreferences.Editor editorEdit = AppUtils.getEncryptedPrefs(activity.context).edit();
                String str = new Gson().toJson(activity.cita);
                editorEdit.putString(StringDecoder.decode(-2116286765993217691L), str);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background. So the value is already readable in this process when the next
                // screen starts.
                editorEdit.apply();
                dialog.dismiss();

                Intent intent = new Intent(activity.context, ModificarCitaOnlineActivity.class);
                // Passes a fixed value of 4, the video-call flag and true as extras.
                intent.putExtra(StringDecoder.decode(-2116286864777465499L), 4);
                intent.putExtra(StringDecoder.decode(-2116286899137203867L), activity.isVideoCall);
                intent.putExtra(StringDecoder.decode(-2116286967856680603L), true);
                activity.startActivity(intent);
                break;
            default:
                // The options dialog is dismissed before the confirmation dialog is built, so the
                // two are never shown together.
                dialog.dismiss();
                Dialog dialog2 = new Dialog(activity.context);
                Helpers.setupDialog(dialog2, 1, android.R.color.transparent, 2131492965, false);
                // A tap outside the dialog does not close it.
                dialog2.setCanceledOnTouchOutside(false);

                TextView textView = (TextView) dialog2.findViewById(2131297920);
                // Title and message both choose their strings by isVideoCall. The message check is
                // written negated but still picks between the video-call and non-video-call texts.
                if (activity.isVideoCall) {
                    String string6 = activity.getString(2131820619);
                    textView.setText(string6);
                } else {
                    String string7 = activity.getString(2131820618);
                    textView.setText(string7);
                }

                TextView textView2 = (TextView) dialog2.findViewById(2131297738);
                if (!activity.isVideoCall) {
                    String string8 = activity.getString(2131821300);
                    textView2.setText(string8);
                } else {
                    String string9 = activity.getString(2131821301);
                    textView2.setText(string9);
                }

                TextView textView3 = (TextView) dialog2.findViewById(2131296818);
                textView3.setBackgroundResource(2131230889);
                textView3.setText(activity.getString(2131821386));
                // ClickHandler gets this listener and the new dialog, giving it access to the
                // activity and to the dialog it belongs to.
                textView3.setOnClickListener(new ClickHandler(this, 8, dialog2));

                TextView textView4 = (TextView) dialog2.findViewById(2131296756);
                textView4.setText(activity.getString(2131821136));
                // The second button only closes the confirmation dialog.
                textView4.setOnClickListener(new DialogDismissListener(dialog2, 11));
                dialog2.show();
                break;
        }
    }
}
