/*
 * Gathers static wrappers over AndroidX's permission check and request. Both check and
 * checkSelfPermission return checkPermission's result, and the protected constructor lets the
 * alias classes extend this class.
 */
package permissions;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime permission check and request (ContextCompat / ActivityCompat). */
public class PermissionHelper {

    protected PermissionHelper() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        // The result reflects the current grant state only; it never prompts the user.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int check(Context context, String permission) {
        return checkPermission(context, permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The outcome arrives later in the activity's onRequestPermissionsResult with the same
        // requestCode, not from this call.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
