package fennorix.virtual;

import android.graphics.Bitmap;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;

/**
 * Callback de foto tomada del botón de captura: entrega la foto y restaura
 * el estado de la pantalla en el hilo de UI.
 */
public final class CapturaPictureCallback implements com.google.android.cameraview.OnPictureTakenListener {
    final CapturaFotoButtonListener listener;

    public CapturaPictureCallback(CapturaFotoButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Bitmap bitmap, int i2) {
        int NONE = CapturaVolanteEspecialActivity2.NONE;
        StringDecryptor.decrypt(-2116260420663824027L);
        final int DEFAULT_CODE = AppUtils.DEFAULT_CODE;
        // Both runnables go through runOnUiThread in this order: first the bitmap with i2, then
        // UiActionRunnable 1. The screen is restored only after the photo is handed over.
        listener.activity.runOnUiThread(new CapturedPhotoTask(this, i2, bitmap, 1));
        listener.activity.runOnUiThread(new UiActionRunnable(1,this));

    }
}
