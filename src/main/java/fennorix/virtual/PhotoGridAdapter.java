/*
 * Shows thumbnails for either the photo list or the document list of the fragment's activity,
 * chosen by mode. Mode 0 reads photoPaths and any other value reads documentPaths, both for the
 * item count and when binding. Each bound row decodes a downsampled image from the external cache
 * directory and sets it on the holder's icon.
 */
package fennorix.virtual;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import crypto.StringDecryptor;

public final class PhotoGridAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public final int mode;
    public final AutorizacionFragment parent;

    public PhotoGridAdapter(AutorizacionFragment padre, int mode) {
        this.parent = padre;
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        if (mode == 0) {
            return parent.activity.photoPaths.size();
        } else {
            return parent.activity.documentPaths.size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ImagenViewHolder imagenVh = (ImagenViewHolder) holder;

        File file = null;
        // The mode is read back through the holder's adapter, which onCreateViewHolder sets to
        // this adapter.
        if (imagenVh.adapter.mode == 0) {
            file = new File(imagenVh.adapter.parent.activity.photoPaths.get(position));
        } else {
            file = new File(imagenVh.adapter.parent.activity.documentPaths.get(position));
        }


        Bitmap bitmap = null;


        int factor = 4;

        // Decode the image with the specified sample size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // A sample size of 4 decodes every fourth pixel in each direction. A 4000 by 3000 image
        // therefore loads as 1000 by 750, using a sixteenth of the memory.
        options.inSampleSize = factor;

        // Only the file name is taken from the listed path, and the image is read from the cache
        // directory instead. If decodeFile cannot read the file it returns null, and the icon is
        // left empty.
        String path = imagenVh.adapter.parent.activity.getExternalCacheDir().getAbsolutePath()+ StringDecryptor.decrypt(-2116455549618015899L) + file.getName();

        bitmap = BitmapFactory.decodeFile(path, options);

        imagenVh.icon.setImageBitmap(bitmap);


        imagenVh.icon.setOnClickListener(new fennorix.virtual.BuscarMedico.ActionDispatcher(1));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View itemView = com.google.android.gms.internal.firebase_ml.a2_2.c(parent, 2131493101, parent, false);

        return new ImagenViewHolder(this, itemView);
    }

}
