/*
 * Handles the three chooser buttons built in AddAttachmentClickListener, and each branch dismisses
 * the chooser first. Action 0 checks a permission: if it is not granted, an explanation dialog
 * driven by PermissionDialogClickListener is shown, and otherwise openCamera is called. Action 1
 * starts a MediaStore images picker with request code 222. Any other action starts a typed content
 * picker with request code 444. Both pickers are started from getActivity(), so their results
 * arrive in the host activity's onActivityResult, which has to recognise these codes.
 */
package fennorix.virtual.Asistencias;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import permissions.PermissionChecker;

import strings.StringDecryptor;

import text.DialogHelper;

public final class AttachmentOptionListener implements View.OnClickListener {
    public final int action;
    public final VisitCommentFragment owner;
    public final Dialog dialog;

    public AttachmentOptionListener(VisitCommentFragment owner, Dialog dialog, int selection) {
        this.action = selection;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                VisitCommentFragment self = owner;
                SharedPreferences pref = AppUtils.getPrefs(self.context);

                int permissionCheck = PermissionChecker.checkSelfPermission(self.activity, StringDecryptor.decrypt(-2116166738837163675L));
                // 0 is PackageManager.PERMISSION_GRANTED, so any other value means the permission
                // still has to be requested.
                if (permissionCheck != 0) {
                    // A stored flag, false by default, decides whether the dialog uses the repeat
                    // wording and the continue label.
                    boolean startNormal = pref.getBoolean(StringDecryptor.decrypt(-2116166850506313371L), false);

                    // When the system says a rationale should be shown, the flag is forced to
                    // false. The repeat wording therefore appears only when the stored flag is
                    // true and no rationale applies.
                    if (self.shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116166910635855515L))) {
                        startNormal = false;
                    }
                    Dialog pdialog = new Dialog(self.activity);
                    DialogHelper.setup(pdialog, 1, android.R.color.transparent, R.layout.contact_dialog_layout, false);
                    pdialog.setCanceledOnTouchOutside(false);
                    TextView text = pdialog.findViewById(R.id.text_title);
                    text.setText(self.getString(R.string.permission_title));

                    TextView text2 = pdialog.findViewById(R.id.text_info);
                    // When the flag is true, the info text adds the "again" string between the
                    // request text and a suffix. Otherwise only a different suffix is added.
                    if (startNormal) {
                        text2.setVisibility(View.VISIBLE);
                        text2.setText(self.getString(R.string.request_permission_text) + StringDecryptor.decrypt(-2116167022305005211L) + self.getString(R.string.again) + StringDecryptor.decrypt(-2116167030894939803L));
                    } else {
                        text2.setText(self.getString(R.string.request_permission_text) + StringDecryptor.decrypt(-2116167039484874395L));
                    }

                    TextView bn_yes = pdialog.findViewById(R.id.dialog_button_yes);
                    if (startNormal) {
                        bn_yes.setText(self.getString(R.string.btn_continue));

                    }
                    // The follow-up listener receives this listener, the permission dialog, the
                    // computed flag and the preferences, so it can act on the user's choice.
                    bn_yes.setOnClickListener(new PermissionDialogClickListener(this, pdialog, startNormal, pref, 0));
                    TextView bt_close = pdialog.findViewById(R.id.dialog_button_back);
                    // The back button only gets a dismiss listener for the permission dialog, so
                    // nothing is opened.
                    bt_close.setOnClickListener(new DialogDismissListener(pdialog, 0));
                    pdialog.show();
                } else {
                    self.openCamera();
                }
                break;
            case 1:
                dialog.dismiss();
                VisitCommentFragment fragment = owner;
                Intent choosePictureIntent = new Intent(StringDecryptor.decrypt(-2116171609330077339L), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                choosePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Request code 222 marks a gallery result. The read-URI flag is added to the
                // intent so the returned image can be read.
                fragment.getActivity().startActivityForResult(choosePictureIntent, 222);

                break;
            default:
                dialog.dismiss();
                VisitCommentFragment fragment2 = owner;

                Intent chooseFileIntent = new Intent(StringDecryptor.decrypt(-2116171725294194331L));
                chooseFileIntent.setType(StringDecryptor.decrypt(-2116171879913016987L));
                chooseFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Request code 444 marks a file-picker result. The MIME type set above limits
                // which content the picker offers.
                fragment2.getActivity().startActivityForResult(chooseFileIntent, 444);
                break;
        }
    }
}
