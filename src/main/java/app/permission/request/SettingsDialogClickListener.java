/*
 * Handles clicks on a settings-related dialog, choosing by the action code fixed at construction.
 * Code 0 opens this app's details settings with request code 2000, code 1 calls r(false) on the
 * activity, and any other code opens the overlay-permission settings screen with request code 31.
 */
package app.permission.request;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final TedPermissionActivity activity;

    public SettingsDialogClickListener(TedPermissionActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int action) {
        TedPermissionActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // For package com.example.app the data URI becomes "package:com.example.app".
                activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + activity.getPackageName())), 2000);
                return;
            case 1:
                ArrayDeque stack = TedPermissionActivity.m;
                activity.r(false);
                return;
            default:
                // Builds the same package-scheme URI, but from the activity's f field instead of
                // getPackageName().
                Uri packageUri = Uri.fromParts("package", activity.f, null);
                activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri), 31);
                return;
        }
    }
}
