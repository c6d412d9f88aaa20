package camera;

import barcode.PreviewFrame;

/** Receives one frame of the camera preview. */
public interface CenterDetailCallback {
    void onPreview(PreviewFrame frame);
}
