/*
 * Handles the click on a permission dialog. It closes the dialog and then, depending on granted,
 * either opens the app's settings screen or starts a request for two permissions through a
 * PermissionRequestBuilder and records true in the shared preferences.
 */
package fennorix.virtual.BuscarMedico;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import fennorix.virtual.Asistencias.ActionClickListener;
import app.fonts.util.CompatUtils;
import helpers.DialogHelper;
import app.permission.request.PermissionRequestBuilder;
import strings.StringDecryptor;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final NuevaBusquedaMedico2Activity activity;
    public final Dialog dialog;
    /**
     * When true, the click leads to the settings screen instead of a new permission request.
     */
    public final boolean granted;
    public final boolean showRationale;
    public final SharedPreferences preferences;

    public PermissionDialogClickListener(NuevaBusquedaMedico2Activity nuevaBusquedaMedico2Activity, Dialog dialog, boolean granted, boolean showRationale, SharedPreferences sharedPreferences) {
        this.activity = nuevaBusquedaMedico2Activity;
        this.dialog = dialog;
        this.granted = granted;
        this.showRationale = showRationale;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the dialog is gone in both branches.
        this.dialog.dismiss();
        if (this.granted) {
            // Opens the app's system settings screen
            Uri fromParts = Uri.fromParts(StringDecryptor.decode(-2116228040905379483L), this.activity.activity.getPackageName(), null);
            Intent intent = new Intent();
            intent.setAction(StringDecryptor.decode(-2116228075265117851L));
            intent.setData(fromParts);
            intent.addFlags(268435456);
            this.activity.startActivity(intent);
            return;
        }
        // Builds the request for the activity and sets an ActionClickListener in mode 2, wrapping
        // this listener, as its callback. The permissions list must be set before
        // startPermissionActivity is called.
        PermissionRequestBuilder createDialogParams = CompatUtils.createDialogParams(this.activity.activity);
        createDialogParams.permissionListener = new ActionClickListener(this, 2);
        createDialogParams.permissions = new String[]{StringDecryptor.decode(-2116227602818715291L), StringDecryptor.decode(-2116227774617407131L)};
        createDialogParams.startPermissionActivity();
        // A fresh editor is taken from the preferences, and the flag is written only after the
        // request has been started.
        DialogHelper.putBoolean(-2116227955006033563L, this.preferences.edit(), true);
    }
}
