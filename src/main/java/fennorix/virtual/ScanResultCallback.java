/*
 * Success callback for barcode detection on the flyer scan screen. If the first detected barcode's
 * raw value passes AppUtils.containsOnlyChars against a fixed character set, the value is saved to
 * shared preferences and the scan screen is backed out of. On every path, a UiActionRunnable in
 * mode 2 is then posted to run 500 ms later.
 */
package fennorix.virtual;

import android.content.SharedPreferences;
import android.os.Handler;

import fennorix.virtual.Utils.AppUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import strings.StringDecryptor;

import java.util.List;

public final class ScanResultCallback implements OnSuccessListener {
    final EscaneoVolanteActivity2 owner;

    public ScanResultCallback(final EscaneoVolanteActivity2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(final Object object) {
        List<FirebaseVisionBarcode> list = (List<FirebaseVisionBarcode>) object;
        // Only the first barcode is checked. A null or empty list skips the save but still reaches
        // the delayed post below.
        if (list != null && list.size() > 0) {
            boolean check = AppUtils.containsOnlyChars(list.get(0).getRawValue(), StringDecryptor.decrypt(-2116482702401261211L));
            if (check) {
                String rawValue = list.get(0).getRawValue();
                EscaneoVolanteActivity2 activity = this.owner;
                SharedPreferences prefs = AppUtils.getPrefs(activity.activity);
                SharedPreferences.Editor edit = prefs.edit();
                String key = StringDecryptor.decrypt(-2116483119013088923L);
                edit.putString(key, rawValue);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so readers see the value right away.
                edit.apply();
                this.owner.onBackPressed();
            }
        }
        Handler handler = new Handler();
        UiActionRunnable runnable = new UiActionRunnable(2,this);
        // This post happens on both paths, after the save and the back press if they took place.
        handler.postDelayed(runnable, 500L);
    }
}
