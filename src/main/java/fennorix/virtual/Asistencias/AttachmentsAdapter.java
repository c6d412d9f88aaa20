/*
 * Shows a visit's attachments from owner.visitaRespuesta.ListaAdjuntos in a RecyclerView. Each
 * bind builds a path in the external cache from the attachment name. If that file exists and its
 * path lacks an excluded marker, it is decoded at reduced size as the preview. Outside the test
 * package, a missing file is downloaded with an AttachmentCallback for that row and holder. The
 * editing flag, switched by toggleEditMode, controls the row animation, the visibility of the
 * remove buttons and the swap between the fragment's attach and save buttons.
 */
package fennorix.virtual.Asistencias;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.login.RequestType;
import app.login.SessionManager;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;

import downloads.AttachmentCallback;

import java.io.File;
import java.util.LinkedHashMap;

import listeners.AttachmentLongClickListener;

import app.network.ApiRequestTask;

import strings.StringDecryptor;

import app.ui.ActionClickListener;

public final class AttachmentsAdapter extends RecyclerView.Adapter {

    public final VisitCommentFragment owner;

    // Animación de los adjuntos en modo edición.
    public Animation itemAnimation;

    /**
     * Read on every bind; toggleEditMode flips it and then rebinds all rows.
     */
    public boolean editing = false;

    public AttachmentsAdapter(VisitCommentFragment self) {
        super();
        this.owner = self;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View v = a2_2.c(parent, R.layout.attachment_item, parent, false);
        // The animation is loaded from the activity, and each new holder replaces the shared
        // instance.
        itemAnimation = AnimationUtils.loadAnimation(owner.activity, R.anim.zoom_out_animation);
        return new AttachmentViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachmentViewHolder itemHolder = (AttachmentViewHolder) holder;

        // Iniciar la animación de zoom.
        if (itemHolder.owner.editing) {
            itemHolder.itemView.startAnimation(itemHolder.owner.itemAnimation);
        } else {
            // Cancelling the shared animation stops it for every row that runs it, not just this
            // one.
            itemHolder.owner.itemAnimation.cancel();
        }

        VisitCommentFragment mOwner = itemHolder.owner.owner;

        // Intentar cargar el fichero original
        String filePreview = mOwner.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116167928543104667L) + mOwner.visitaRespuesta.ListaAdjuntos.get(position).NombreAdjunto;

        // The preview is cleared first so that a recycled holder does not keep the previous row's
        // bitmap when no preview is found.
        itemHolder.previewImage.setImageBitmap(null);
        // In the test package only files already in the cache are shown, and nothing is
        // downloaded.
        boolean simulation1 = AppUtils2.isTestPackage(mOwner.context);
        if (simulation1) {
            if (new File(filePreview).exists() && !filePreview.contains(StringDecryptor.decrypt(-2116167988672646811L))) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // An inSampleSize of 4 decodes a quarter of each dimension: a 4000x3000 image
                // becomes 1000x750, which is one sixteenth of the pixels.
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeFile(filePreview, options);
                itemHolder.previewImage.setImageBitmap(bitmap);
            }
        } else {
            // Comprobar si el adjunto está en el caché local
            if (new File(filePreview).exists()) {
                // Sólo cargar la vista previa de los ficheros admitidos.
                if (!filePreview.contains(StringDecryptor.decrypt(-2116168010147483291L))) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inSampleSize = 4;

                    Bitmap bitmap = BitmapFactory.decodeFile(filePreview, options);
                    itemHolder.previewImage.setImageBitmap(bitmap);
                }

            } else {
                // Imagen no encontrada.
                // Crear el directorio.
                String dirPath = mOwner.activity.getExternalCacheDir().getAbsolutePath() + StringDecryptor.decrypt(-2116168031622319771L);
                // The cache directory is created before the download request is sent.
                if (!new File(dirPath).exists()) {
                    new File(dirPath).mkdirs();
                }
                SessionManager session = SessionManager.getInstance(mOwner.activity);
                AsistenciasMedicasActivity mActivity = mOwner.activity;
                // parseInt throws if CodTalonFactura is not numeric, and this bind does not catch
                // it.
                int mdoc = Integer.parseInt(mOwner.visitaRespuesta.ListaAdjuntos.get(position).CodTalonFactura);
                String fileName = mOwner.visitaRespuesta.ListaAdjuntos.get(position).NombreAdjunto;
                int mClient = AppUtils.DEFAULT_CODE;
                LinkedHashMap params = new LinkedHashMap<>();
                params.put(a2_2.g(mdoc, params, StringDecryptor.decrypt(-2115751454154346139L), -2115751522873822875L), fileName);
                params.put(a2_2.g(mClient, params, StringDecryptor.decrypt(-2115751570118463131L), -2115751600183234203L), true);
                // The callback gets this position and holder so the downloaded file can be matched
                // to the row that asked for it.
                session.dispatch(new ApiRequestTask(mActivity, params, RequestType.DESCARGA_FICHERO_MIS_VISITAS, new AttachmentCallback(position, 6, itemHolder), 0));
            }
        }

        // The row click listener receives the computed cache path, whether or not the file exists
        // yet.
        itemHolder.rowLayout.setOnClickListener(new ActionClickListener(itemHolder, 1, filePreview));


        itemHolder.rowLayout.setOnLongClickListener(new AttachmentLongClickListener(itemHolder));

        if (itemHolder.owner.editing) {
            itemHolder.removeButton.setVisibility(View.VISIBLE);
        } else {
            itemHolder.removeButton.setVisibility(View.GONE);
        }
        // The position is fixed at bind time, which is why the removal path rebinds everything
        // after it changes the list.
        itemHolder.removeButton.setOnClickListener(new AttachmentClickListener(position, 0, itemHolder));

        String attachmentText = mOwner.visitaRespuesta.ListaAdjuntos.get(position).NombreAdjunto;
        // Names longer than 12 characters keep their first 5 and last 10 characters around a
        // separator. A 20-character name therefore keeps characters 0–4 and 10–19.
        if (attachmentText.length() > 12) {
            attachmentText = attachmentText.substring(0, 5) + StringDecryptor.decrypt(-2116168091751861915L) + attachmentText.substring(attachmentText.length() - 10, attachmentText.length());
        }
        itemHolder.nameText.setText(attachmentText);
    }

    @Override
    public final int getItemCount() {
        // The count is read live from the visit's list, so any change to that list needs a notify
        // call before the next layout.
        return owner.visitaRespuesta.ListaAdjuntos.size();
    }

    /**
     * Flipping the flag and calling notifyDataSetChanged rebinds every row, so the animations and
     * remove buttons follow the new mode. While editing, the fragment shows save instead of
     * attach.
     */
    public final void toggleEditMode() {
        editing = !editing;
        this.notifyDataSetChanged();

        if (editing) {
            owner.attachButton.setVisibility(View.GONE);
            owner.saveButton.setVisibility(View.VISIBLE);
        } else {
            owner.attachButton.setVisibility(View.VISIBLE);
            owner.saveButton.setVisibility(View.GONE);
        }

    }
}
