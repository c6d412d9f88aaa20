/*
 * Runs one of three actions when a dialog button is clicked, chosen by the action code set at
 * construction, and ignores the dialog and button arguments. The payload's type depends on that
 * code: a permission list for 0 and 1, an Intent otherwise.
 */
package app.permission.request;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value starts the payload as an Intent with
     * request code 30.
     */
    public final int action;
    public final TedPermissionActivity activity;
    /**
     * A payload of the wrong type for the action fails with ClassCastException only when the
     * button is clicked.
     */
    public final Cloneable payload;

    public PermissionDialogClickListener(TedPermissionActivity activity, Cloneable payload, int action) {
        this.action = action;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int action) {
        TedPermissionActivity act = this.activity;
        Cloneable payload = this.payload;
        switch (this.action) {
            case 0:
                act.getClass();
                ArrayList<String> list = (ArrayList<String>) payload;
                // Copies the list into a String[] of the same size and order; request code 10 tags
                // the permission result.
                permissions.PermissionCompat.requestPermissions(act, (String[]) list.toArray(new String[list.size()]), 10);
                break;
            case 1:
                ArrayDeque stack = TedPermissionActivity.m;
                act.s((ArrayList<String>) payload);
                break;
            default:
                act.startActivityForResult((Intent) payload, 30);
        }
    }
}
