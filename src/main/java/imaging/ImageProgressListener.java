package imaging;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Hears how far a banner image has downloaded. The banner shows no progress, so the updates are
 * not used.
 */
public class ImageProgressListener implements ImageLoadingProgressListener {
    public final int kind;

    public ImageProgressListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
