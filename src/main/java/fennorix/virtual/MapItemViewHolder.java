/*
 * Fills a card's map image. It shows a bitmap file from the external cache when no location is
 * known; otherwise it starts an OfficeMapTask for the owner's location or, lacking both, for fixed
 * coordinates. Clicks on the map container go to a ClickDispatcher.
 */
package fennorix.virtual;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;

import strings.StringDecryptor;

/**
 * ViewHolder for map items.
 */
public final class MapItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final HomeCardsAdapter owner;
    public final ImageView mapImage;
    public final ProgressBar progressBar;
    public final RelativeLayout mapContainer;

    public MapItemViewHolder(HomeCardsAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.mapImage = (ImageView) itemView.findViewById(2131297214); // R.id.mapImage
        this.progressBar = (ProgressBar) itemView.findViewById(2131297463); // R.id.progressBar
        this.mapContainer = (RelativeLayout) itemView.findViewById(2131296353); // R.id.map_container
    }

    public final void loadMapImage() {
        String path = owner.context.getExternalCacheDir().getAbsolutePath()
                + StringDecryptor.decrypt(-2116140513766854299L);
        File file = new File(path);

        // The cached file is used only while owner.location is null; a known location always
        // starts a new OfficeMapTask, even if the file exists.
        if (file.exists() && owner.location == null) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            mapImage.setImageBitmap(bmp);
            // The progress bar is hidden here directly; on the two task branches it is handed to
            // OfficeMapTask along with the image view.
            progressBar.setVisibility(View.GONE);
        } else if (owner.location != null) {
            LatLng loc = owner.location;
            new OfficeMapTask(owner.context, loc.latitude, loc.longitude, mapImage, progressBar).execute(new String[0]);
        } else {
            new OfficeMapTask(owner.context, 40.4203333, -3.7195328, mapImage, progressBar).execute(new String[0]);
        }

        mapContainer.setOnClickListener(new ClickDispatcher(4, this));
    }
}
