/*
 * Handles the two attachment controls on the visit comment screen, using the action passed to the
 * constructor. Action 0 switches the attachments adapter into or out of edit mode. Any other
 * action first checks the visit's attachment count against VisitCommentFragment.DEFAULT_LIMIT,
 * then either shows an info dialog or opens a three-option chooser. All three option buttons share
 * the same Dialog instance and get an AttachmentOptionListener indexed 0, 1 or 2, so the chosen
 * option can dismiss the chooser before it acts.
 */
package fennorix.virtual.Asistencias;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.Adjunto;
import fennorix.virtual.Utils.AppUtils2;

import java.util.List;

import text.DialogHelper;

public final class AddAttachmentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 toggles edit mode, and every other value goes through the
     * add-attachment path.
     */
    public final int action;
    public final VisitCommentFragment owner;

    public AddAttachmentClickListener(VisitCommentFragment self, int id) {
        this.action = id;
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                owner.adapter.toggleEditMode();
                break;
            default:
                VisitCommentFragment self = owner;
                List<Adjunto> adjuntos = self.visitaRespuesta.ListaAdjuntos;
                // A null list counts as below the limit, so the chooser opens. Because the test is
                // >=, the dialog appears once the count already equals DEFAULT_LIMIT, so this path
                // can add attachments only up to that count.
                if (adjuntos != null && adjuntos.size() >= VisitCommentFragment.DEFAULT_LIMIT) {
                    // Mostrar mensaje máximo de adjuntos.
                    Context ctx = self.context;
                    AppUtils2.createInfoDialog(
                            self.getString(R.string.time_out),
                            self.getString(R.string.inf_max_attachments),
                            ctx
                    );
                } else {
                    // The dialog is built on the host activity so that it can attach to that
                    // activity's window.
                    Dialog mDialog = new Dialog(self.activity);
                    DialogHelper.setup(mDialog, 1, android.R.color.transparent, R.layout.three_options_dialog_layout, false);
                    // Touches outside the dialog do not cancel it, so it closes only through its
                    // buttons.
                    mDialog.setCanceledOnTouchOutside(false);
                    TextView text = mDialog.findViewById(R.id.text_title);
                    // The layout's title view is hidden here because the chooser shows only the
                    // info text and the buttons.
                    text.setVisibility(View.GONE);

                    TextView textInfo = mDialog.findViewById(R.id.text_info);
                    textInfo.setText(self.getString(R.string.doctor_message1));

                    TextView bn_camera = mDialog.findViewById(R.id.dialog_button_yes);
                    bn_camera.setText(self.getString(R.string.shot_photo));
                    // Option 0 leads to the permission check and openCamera in
                    // AttachmentOptionListener.
                    bn_camera.setOnClickListener(new AttachmentOptionListener(self, mDialog, 0));

                    TextView bn_gallery = mDialog.findViewById(R.id.dialog_button_no);
                    bn_gallery.setText(self.getString(R.string.open_gallery));
                    bn_gallery.setOnClickListener(new AttachmentOptionListener(self, mDialog, 1));

                    TextView bt_close = mDialog.findViewById(R.id.dialog_button_back);
                    // The back button gets a DialogDismissListener for this dialog, since touches
                    // outside are ignored.
                    bt_close.setOnClickListener(new DialogDismissListener(mDialog, 1));

                    TextView bn_file = mDialog.findViewById(R.id.dialog_button_continue);
                    bn_file.setText(self.getString(R.string.explorer));
                    // Option 2 starts the typed content picker that returns with request code 444.
                    bn_file.setOnClickListener(new AttachmentOptionListener(self, mDialog, 2));

                    mDialog.show();
                }
                break;
        }

    }
}
