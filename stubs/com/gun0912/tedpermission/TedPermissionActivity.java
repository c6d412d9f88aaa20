package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Stand-in for TedPermission's permission activity (its core artifact is not served by Maven
 * Central). Started with the "permissions" and "package_name" extras, it asks for the permissions
 * not yet granted (request code 10), then finishes. Members the app uses: the static stack m of
 * pending listeners (one popped per finished request and told the answer), f (the package name),
 * r(granted) and s(denied), which end the request.
 */
public class TedPermissionActivity extends Activity {
    public static ArrayDeque m;
    public String f;
    private String[] permissions = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f = getIntent().getStringExtra("package_name");
        String[] asked = getIntent().getStringArrayExtra("permissions");
        if (asked != null) permissions = asked;
        ArrayList<String> needed = new ArrayList<>();
        for (String p : permissions) {
            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) needed.add(p);
        }
        if (needed.isEmpty()) {
            r(true);
        } else {
            requestPermissions(needed.toArray(new String[0]), 10);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length && i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) denied.add(asked[i]);
        }
        if (denied.isEmpty()) r(true); else s(denied);
    }

    /** Ends the request: granted or not, the pending listener is taken off the stack and told. */
    public void r(boolean granted) {
        Object listener = m != null && !m.isEmpty() ? m.pop() : null;
        if (listener instanceof permissions.PermissionCallback) {
            if (granted) ((permissions.PermissionCallback) listener).onGranted(); else ((permissions.PermissionCallback) listener).onDenied();
        } else if (listener instanceof permission.PermissionCallback) {
            if (granted) ((permission.PermissionCallback) listener).runAction(); else ((permission.PermissionCallback) listener).resetFlag();
        }
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
        overridePendingTransition(0, 0);
    }

    /** Ends the request with the given permissions denied. */
    public void s(ArrayList<String> denied) {
        r(denied == null || denied.isEmpty());
    }
}
