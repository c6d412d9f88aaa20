/*
 * Handles taps on the capture button of CapturaLicenciaActivity2. When the required permission is
 * granted, it disables the button, attaches a CapturaLicenciaPictureCallback to the activity's
 * camera view and starts a capture, then schedules a UI action one second later.
 */
package fennorix.virtual;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import permissions.PermissionChecker;
import strings.StringDecryptor;

public final class CapturaLicenciaClickListener2 implements View.OnClickListener {

    public final CapturaLicenciaActivity2 activity;
    public final ImageView captureButton;
    public CapturaLicenciaClickListener2(CapturaLicenciaActivity2 activity, final ImageView captureButton) {
        this.activity = activity;
        this.captureButton = captureButton;

    }

    @Override
    public final void onClick(View v) {
        // Without the permission the tap does nothing: the button stays enabled and no capture
        // starts.
        if (PermissionChecker.checkSelfPermission(activity.activity, StringDecryptor.decrypt(-2116257495791095451L)) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        captureButton.setEnabled(false);
        // The callback is attached before the capture call so the taken picture reaches it; it
        // gets this listener to reach both the activity and the button.
        activity.cameraView.setOnPictureTakenListener((new CapturaLicenciaPictureCallback(this)));
        activity.cameraView.a.q();

        // Posts UiActionRunnable action 3 on the current thread's looper 1000 ms after the capture
        // starts.
        new Handler().postDelayed(new UiActionRunnable(3, this), 1000);

    }
}
