/*
 * Handles clicks on an office entry, with kind choosing the action: 0 starts navigation from the
 * user's known location to the office, or runs the location-permission flow when no location is
 * known; 1 and 2 show the office's first or second phone number in a message dialog; any other
 * kind opens the office URL through an intent. One instance is created per button, each with its
 * own kind.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import fennorix.virtual.Respuestas.OficinasActualizacion;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.maps.model.LatLng;

import permissions.PermissionChecker;
import helpers.DialogHelper;
import strings.StringDecryptor;

public final class CentrosClickListener implements View.OnClickListener {
    public final int kind;
    public final CentrosActivity centrosActivity;
    public final OficinasActualizacion oficina;

    public CentrosClickListener(CentrosActivity centrosActivity, OficinasActualizacion oficina, int kind) {
        this.kind = kind;
        this.centrosActivity = centrosActivity;
        this.oficina = oficina;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CentrosActivity centrosActivity = this.centrosActivity;
                LatLng userLocation = centrosActivity.userLocation;
                if (userLocation != null) {
                    // The office coordinates are stored as strings; Double.valueOf throws
                    // NumberFormatException if either is not a number.
                    centrosActivity.openNavigation(userLocation.latitude, userLocation.longitude, Double.valueOf(this.oficina.DES_LATITUD), Double.valueOf(this.oficina.DES_LONGITUD), this.oficina.NOM_CENTRO);
                    return;
                } else if (PermissionChecker.checkPermission(centrosActivity.activity, StringDecryptor.decrypt(-2116268765785280155L)) != 0) {
                    final SharedPreferences preferences = AppUtils.getPrefs(centrosActivity.activity);
                    // The rationale dialog appears only when the second permission is also
                    // missing; otherwise a location request is made directly.
                    if (PermissionChecker.checkPermission(centrosActivity.activity, StringDecryptor.decrypt(-2116268946173906587L)) != 0) {
                        boolean showMessage = preferences.getBoolean(StringDecryptor.decrypt(-2116269126562533019L), false);
                        // The stored flag is cleared whenever the system reports that a rationale
                        // should be shown, so the message appears only when the flag is set and
                        // the system says none is due.
                        if (centrosActivity.shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116269203871944347L))) {
                            showMessage = false;
                        }
                        final Dialog dialog = new Dialog(centrosActivity.activity);
                        DialogHelper.configureDialog(dialog, 1, android.R.color.transparent, R.layout.dialog_rationale_center, false);
                        dialog.setCanceledOnTouchOutside(false);
                        ((TextView) dialog.findViewById(R.id.title)).setText(centrosActivity.getString(R.string.dialog_location_permission_title));
                        final TextView textView = (TextView) dialog.findViewById(R.id.message);
                        if (showMessage) {
                            // 0 is View.VISIBLE and 8 is View.GONE, so the hidden message takes no
                            // space.
                            textView.setVisibility(0);
                            textView.setText(centrosActivity.getString(R.string.dialog_gps_center_message) + StringDecryptor.decrypt(-2116269384260570779L));
                        } else {
                            textView.setVisibility(8);
                            textView.setText(StringDecryptor.decrypt(-2116269392850505371L));
                        }
                        TextView confirmButton = (TextView) dialog.findViewById(R.id.confirmButton);
                        if (showMessage) {
                            confirmButton.setText(centrosActivity.getString(R.string.confirm_letsgo));
                        }
                        // The confirm button's handler receives the dialog, the flag and the
                        // preferences; the close button only dismisses the dialog.
                        confirmButton.setOnClickListener(new PermissionDialogClickListener(this, dialog, showMessage, preferences, 7));
                        ((TextView) dialog.findViewById(R.id.dialog_close)).setOnClickListener(new DialogDismissListener(dialog, 4));
                        dialog.show();
                    } else {
                        centrosActivity.requestUserLocation();
                    }
                    return;
                } else {
                    AppUtils2.createInfoDialog(StringDecryptor.decrypt(-2116269397145472667L), StringDecryptor.decrypt(-2116269401440439963L), centrosActivity.activity);
                    return;
                }
            case 1:
                AppUtils2.showMessageDialog(this.centrosActivity.activity, this.oficina.NUM_TELEFONO1.trim());
                return;
            case 2:
                AppUtils2.showMessageDialog(this.centrosActivity.activity, this.oficina.NUM_TELEFONO2.trim());
                return;
            default:
                try {
                    String str = this.oficina.DES_URL;
                    // The fixed prefix is added only when the URL lacks a given substring, so an
                    // address that already has it is left unchanged.
                    if (!str.contains(StringDecryptor.decrypt(-2116270037095599771L))) {
                        str = StringDecryptor.decrypt(-2116270071455338139L) + str;
                    }
                    Intent intent = new Intent(StringDecryptor.decrypt(-2116270105815076507L), Uri.parse(str));
                    this.centrosActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
