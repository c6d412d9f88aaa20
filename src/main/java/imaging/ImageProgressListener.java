package imaging;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ImageProgressListener implements ImageLoadingProgressListener {

    public ImageProgressListener() {
    }

    public ImageProgressListener(int p0) {
    }

    @Override
    public void onProgressUpdate(String imageUri, android.view.View view, int current, int total) {
    }
}
