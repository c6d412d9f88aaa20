package downloads;

import android.util.Base64;

import app.network.ApiRequestTask;

import fennorix.virtual.Asistencias.AttachmentViewHolder;
import fennorix.virtual.Asistencias.VisitCommentFragment;

import java.io.FileOutputStream;
import java.io.IOException;

import listeners.ResponseListener;

import strings.StringDecryptor;

/**
 * Receives one visit attachment that the attachments list asked for because it was not cached:
 * the reply body is the file in Base64. It is saved where the list looks for cached attachments,
 * and the row is bound again so that it shows the file.
 */
public class AttachmentCallback implements ResponseListener {
    public final int position;
    public final int kind;
    public final AttachmentViewHolder holder;

    public AttachmentCallback(int position, int kind, AttachmentViewHolder holder) {
        this.position = position;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        String body = (String) task.parseResponse();
        if (body == null || body.isEmpty()) {
            return;
        }
        VisitCommentFragment fragment = holder.owner.owner;
        // The same path the list previews a cached attachment from.
        String path = fragment.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116167928543104667L) + fragment.visitaRespuesta.ListaAdjuntos.get(position).NombreAdjunto;
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(Base64.decode(body, Base64.NO_WRAP));
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        holder.owner.notifyItemChanged(position);
    }
}
