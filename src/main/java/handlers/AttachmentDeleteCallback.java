/*
 * onResponse finds the attachment's row holder through listener.target, and through it the visit
 * fragment. The reply is parsed and its Result is compared to the expected success text. On any
 * other reply, the dialog is shown and the list is left as it was. On success, the attachment at
 * listener.position leaves the fragment's data and the adapters are told.
 */
package handlers;

import android.view.View;

import app.network.ApiRequestTask;

import fennorix.virtual.Asistencias.AttachmentClickListener;
import fennorix.virtual.Asistencias.AttachmentViewHolder;
import fennorix.virtual.Asistencias.VisitCommentFragment;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.RespuestaBasica;
import fennorix.virtual.Utils.AppUtils2;

import listeners.ResponseListener;

import strings.StringDecryptor;

/**
 * Receives the answer to deleting one visit attachment. When the service confirms it, the
 * attachment leaves the list, as the local delete does; otherwise an error is shown.
 */
public class AttachmentDeleteCallback implements ResponseListener {
    public final int kind;
    public final AttachmentClickListener listener;

    public AttachmentDeleteCallback(int kind, AttachmentClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        AttachmentViewHolder holder = (AttachmentViewHolder) listener.target;
        VisitCommentFragment fragment = holder.owner.owner;
        Object response = task.parseResponse();
        // The success code the visit attachment answers carry (as for an upload).
        if (!(response instanceof RespuestaBasica) || ((RespuestaBasica) response).Result == null
                || !((RespuestaBasica) response).Result.contentEquals(StringDecryptor.decrypt(-2116167048074808987L))) {
            // A reply of another type, or one with a null Result, also lands here.
            AppUtils2.createInfoDialog(fragment.getString(R.string.warning), fragment.getString(R.string.error_message), fragment.activity);
            return;
        }
        try {
            // The position was recorded with the click. remove(int) drops the element at that
            // index, and the range notice must name the same index.
            int index = listener.position;
            fragment.visitaRespuesta.ListaAdjuntos.remove(index);
            holder.owner.notifyItemRangeRemoved(index, 1);
            fragment.updateAttachments(fragment.visitaRespuesta);
            // When the last attachment is gone, the empty label is shown and edit mode is toggled,
            // as a long press does.
            if (fragment.visitaRespuesta.ListaAdjuntos.size() == 0) {
                fragment.attachmentsLabel.setVisibility(View.VISIBLE);
                holder.owner.toggleEditMode();
            }
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
