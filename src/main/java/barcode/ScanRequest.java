package barcode;

import android.app.Activity;

/**
 * A scan started from an activity, which receives the result; returnImagePath asks for the
 * scanned image to be saved and its path returned too.
 */
public class ScanRequest {
    public Activity activity;
    public boolean returnImagePath;

    /** Ends the scan: the activity, whose result is already set, finishes. */
    public void closeAndFinish() {
        activity.finish();
    }
}
