/*
 * Handles the server response to an attachment upload for the visit comment fragment. Both action
 * branches run the same steps and differ only in the Extension string they record. If the response
 * parses to a RespuestaBasica whose Result equals the expected value, an Adjunto carrying the
 * visit's CodTalonFactura and the uploaded fileName is appended to the visit's list. The adapter
 * is then refreshed, or created the first time, updateAttachments is called and the empty label is
 * updated. Any other outcome shows the upload error dialog, and afterwards the progress dialog, if
 * one was given, is dismissed.
 */
package fennorix.virtual.Asistencias;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.Adjunto;
import fennorix.virtual.Respuestas.RespuestaBasica;
import fennorix.virtual.Utils.AppUtils2;

import callback.ResponseListener;

import app.network.ApiRequestTask;

import strings.StringDecryptor;

public final class AttachmentUploadCallback implements ResponseListener {
    public final int action;
    public final VisitCommentFragment owner;
    public final String fileName;
    /**
     * The progress dialog shown during the upload, which can be null. It is closed after every
     * parsed response.
     */
    public final Dialog dialog;

    public AttachmentUploadCallback(VisitCommentFragment self, String name, Dialog progressDialog, int type) {
        this.action = type;
        this.owner = self;
        this.fileName = name;
        this.dialog = progressDialog;
    }

    @Override
    public final void onResponse(ApiRequestTask call) {
        switch (action) {
            case 0:
                Object obj = call.parseResponse();
                VisitCommentFragment owner = this.owner;
                // A null result or any type other than RespuestaBasica is treated as a failed
                // upload.
                if (obj == null || !(obj instanceof RespuestaBasica)) {
                    AsistenciasMedicasActivity activity = owner.activity;
                    AppUtils2.createInfoDialog(owner.getString(R.string.warning), owner.getString(R.string.file_upload_error), activity);
                } else {
                    RespuestaBasica response = (RespuestaBasica) obj;
                    // Only a Result equal to the decrypted expected value counts as success. Any
                    // other value takes the error dialog path.
                    if (response.Result.contentEquals(StringDecryptor.decrypt(-2116167048074808987L))) {
                        Adjunto adjunto = new Adjunto();
                        adjunto.CodTalonFactura = owner.visitaRespuesta.CodTalonFactura;
                        adjunto.NombreAdjunto = fileName;
                        // The extension is fixed for each action rather than read from the file,
                        // so the action alone decides which kind is recorded.
                        adjunto.Extension = StringDecryptor.decrypt(-2116167056664743579L);

                        // The new entry goes to the end of the list, so it shows as the last item.
                        owner.visitaRespuesta.ListaAdjuntos.add(adjunto);
                        if (owner.adapter != null) {
                            owner.adapter.notifyDataSetChanged();
                        } else {
                            // The adapter is created lazily on the first upload when none exists
                            // yet. The layout manager's orientation 0 is
                            // LinearLayoutManager.HORIZONTAL, so the row scrolls sideways.
                            owner.adapter = new AttachmentsAdapter(owner);
                            RecyclerView rcvAttachments = (owner.rootView.findViewById(R.id.attachment_recycler_view));
                            rcvAttachments.setAdapter(owner.adapter);
                            rcvAttachments.setLayoutManager(new LinearLayoutManager(rcvAttachments.getContext(), 0, false));
                        }
                        // updateAttachments is called after the list change so that it sees the
                        // new entry.
                        owner.updateAttachments(owner.visitaRespuesta);

                        // After a successful add the list holds at least one item, so this check
                        // hides the empty label.
                        if (owner.visitaRespuesta.ListaAdjuntos != null && owner.visitaRespuesta.ListaAdjuntos.size() > 0) {
                            owner.attachmentsLabel.setVisibility(View.GONE);
                        } else {
                            owner.attachmentsLabel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Not OK
                        AsistenciasMedicasActivity activity = owner.activity;
                        AppUtils2.createInfoDialog(owner.getString(R.string.warning), owner.getString(R.string.file_upload_error), activity);
                    }
                }
                // The progress dialog is dismissed after both the success and the error path.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                // The same steps as action 0, except for the Extension value set on the new
                // Adjunto.
                Object obj2 = call.parseResponse();
                VisitCommentFragment owner2 = this.owner;
                if (obj2 == null || !(obj2 instanceof RespuestaBasica)) {
                    AsistenciasMedicasActivity activity = owner2.activity;
                    AppUtils2.createInfoDialog(owner2.getString(R.string.warning), owner2.getString(R.string.file_upload_error), activity);
                } else {
                    RespuestaBasica response = (RespuestaBasica) obj2;
                    if (response.Result.contentEquals(StringDecryptor.decrypt(-2116167048074808987L))) {
                        Adjunto adjunto = new Adjunto();
                        adjunto.CodTalonFactura = owner2.visitaRespuesta.CodTalonFactura;
                        adjunto.NombreAdjunto = fileName;
                        adjunto.Extension = StringDecryptor.decrypt(-2116167091024481947L);

                        owner2.visitaRespuesta.ListaAdjuntos.add(adjunto);
                        if (owner2.adapter != null) {
                            owner2.adapter.notifyDataSetChanged();
                        } else {
                            owner2.adapter = new AttachmentsAdapter(owner2);
                            RecyclerView rcvAttachments = (owner2.rootView.findViewById(R.id.attachment_recycler_view));
                            rcvAttachments.setAdapter(owner2.adapter);
                            rcvAttachments.setLayoutManager(new LinearLayoutManager(rcvAttachments.getContext(), 0, false));
                        }
                        owner2.updateAttachments(owner2.visitaRespuesta);

                        if (owner2.visitaRespuesta.ListaAdjuntos != null && owner2.visitaRespuesta.ListaAdjuntos.size() > 0) {
                            owner2.attachmentsLabel.setVisibility(View.GONE);
                        } else {
                            owner2.attachmentsLabel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Not OK
                        AsistenciasMedicasActivity activity = owner2.activity;
                        AppUtils2.createInfoDialog(owner2.getString(R.string.warning), owner2.getString(R.string.file_upload_error), activity);
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
