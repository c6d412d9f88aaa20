/*
 * Handles a failed barcode detection by setting the activity's scanned flag back to false. The
 * next preview frame can then start a new detection.
 */
package fennorix.virtual;

import fennorix.virtual.Utils.AppUtils;
import strings.StringDecryptor;
import com.google.android.gms.tasks.OnFailureListener;

public final class CaptureFailureListener implements OnFailureListener {
    final EscaneoVolanteActivity2 activity;

    public CaptureFailureListener(EscaneoVolanteActivity2 escaneoVolanteActivity2) {
        this.activity = escaneoVolanteActivity2;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = EscaneoVolanteActivity2.NO_FLAG;
        StringDecryptor.decrypt(-2116482595027078811L);
        exc.getMessage();
        int i2 = AppUtils.DEFAULT_CODE;
        // If this reset did not happen, PreviewFrameProcessor would drop every later frame at its
        // scanned check.
        this.activity.scanned = false;
    }
}
