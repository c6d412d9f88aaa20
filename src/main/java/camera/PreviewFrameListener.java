package camera;

import barcode.PreviewFrame;

/** Receives one frame of the camera preview. */
public interface PreviewFrameListener {
    void onPreview(PreviewFrame frame);
}
