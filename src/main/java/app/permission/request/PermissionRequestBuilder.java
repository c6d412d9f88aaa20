/*
 * Checks that a listener and permissions are set, then packs the request settings into an Intent
 * for TedPermissionActivity. It pushes the listener onto the activity's static ArrayDeque, starts
 * the activity from the stored context, and finally marks each permission as no longer a first
 * request in private shared preferences. The context field must hold a Context and permissions a
 * String[], or the casts throw.
 */
package app.permission.request;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.Clock;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

/**
 * Collects a TedPermission request and starts TedPermissionActivity for it. (The log-event
 * builder that the build had merged into this class is the clearcut library's own and stays
 * there.)
 */
public final class PermissionRequestBuilder {
    public Object permissionListener;
    public boolean settingButton;
    public Object rationaleConfirmText;
    public Object permissions;
    public int screenOrientation;
    public String deniedDialogCloseText;
    public Object context;

    public void startPermissionActivity() {
        // A null listener gets the explanatory exception; a non-null object of another type throws
        // ClassCastException instead.
        if ((PermissionResultListener) this.permissionListener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }
        if (android.support.v4.media.session.a_2.x((String[]) this.permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }

        Context context = (Context) this.context;
        Intent intent = new Intent(context, TedPermissionActivity.class);
        intent.putExtra("permissions", (String[]) this.permissions);
        // These title, message and button-text extras are always sent as null by this method.
        intent.putExtra("rationale_message", (CharSequence) null);
        intent.putExtra("rationale_title", (CharSequence) null);
        intent.putExtra("deny_title", (CharSequence) null);
        intent.putExtra("deny_message", (CharSequence) null);
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("setting_button", this.settingButton);
        intent.putExtra("denied_dialog_close_text", (CharSequence) this.deniedDialogCloseText);
        intent.putExtra("rationale_confirm_text", (CharSequence) (String) this.rationaleConfirmText);
        intent.putExtra("setting_button_text", (CharSequence) null);
        intent.putExtra("screen_orientation", this.screenOrientation);
        // Needed because the stored context need not be an Activity, and starting an activity from
        // a non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Stops the caller from receiving onUserLeaveHint when the permission screen opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

        PermissionResultListener listener = (PermissionResultListener) this.permissionListener;
        // The deque is created lazily on the first request and is static, so listeners from
        // earlier requests stay on it; push puts this one at the head.
        if (TedPermissionActivity.m == null) {
            TedPermissionActivity.m = new ArrayDeque<>();
        }
        // The listener is pushed before startActivity, so it is already on the deque when the
        // activity is started.
        TedPermissionActivity.m.push(listener);
        context.startActivity(intent);
        // Runs after the activity is started; for the camera permission the key is
        // IS_FIRST_REQUEST_android.permission.CAMERA, set to false with an asynchronous apply.
        for (String permission : (String[]) this.permissions) {
            context.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
        }
    }

    public PermissionRequestBuilder() {}
}
