package camera;

import android.graphics.Rect;
import android.hardware.Camera;

import barcode.PreviewFrame;

/**
 * The camera's preview callback: each frame it is given goes, with its size and format, to the
 * listener set for it. The rotation is how far the preview is turned from the display.
 */
public class PreviewFrameCallback implements Camera.PreviewCallback {
    public PreviewFrameListener listener;
    public int rotation;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        PreviewFrameListener target = this.listener;
        if (target == null || data == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        PreviewFrame frame = new PreviewFrame();
        frame.data = data;
        frame.format = parameters.getPreviewFormat();
        frame.width = size.width;
        frame.height = size.height;
        frame.rotation = rotation;
        frame.cropRect = new Rect(0, 0, size.width, size.height);
        target.onPreview(frame);
    }
}
