/*
 * Screen for entering or scanning a code. onCreate wires an input field with a clear button, plus
 * back and continue buttons. It then starts the camera view with a frame processor if the
 * permission is granted, or shows a permission dialog if not. saveInput writes the typed code to
 * the shared preferences and leaves through onBackPressed. onBackPressed, like onDestroy, makes a
 * guarded call on the camera view before the normal handling. cameraView stays null when the
 * permission branch is not taken, which is why both exit paths test it.
 */
package fennorix.virtual;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;

import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import crypto.StringDecryptor;
import helpers.DialogHelper;
import permissions.PermissionHelper;

public class EscaneoVolanteActivity2 extends SessionTimeoutActivity {

    /**
     * Zero, passed as the mode to listeners built in onCreate, for example the continue button's
     * EscaneoClickListener. The back arrow gets 1 instead.
     */
    public static final int NO_FLAG;

    public CameraView cameraView;
    /**
     * Always this, so listeners and helpers receive the activity through a field reference.
     */
    public EscaneoVolanteActivity2 activity;
    public EditText codeInput;
    public boolean scanned = false;

    static {
        NO_FLAG = 0;
        StringDecryptor.decrypt(-2116483209207402139L);
    }

    public final void onBackPressed() {
        // The call is null-checked and its exceptions are only printed, so a failure on the camera
        // view never blocks super.onBackPressed.
        try {
            if(this.cameraView != null) {
                this.cameraView.b();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_escaneovolante2);
        this.activity = this;
        // Orientation is fixed to sensor portrait only when the app_type resource string matches a
        // decrypted value. Otherwise the default orientation applies.
        if(this.getString(R.string.app_type).equals(StringDecryptor.decrypt(-2116482749645901467L))) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        final EditText editText = findViewById(R.id.input);
        this.codeInput = editText;
        editText.setOnEditorActionListener(new SearchEditorActionListener(NO_FLAG, this));
        final TextView close = this.findViewById(R.id.botn_limpiar);
        // The clear button starts hidden. The TextChangeListener below receives it along with the
        // activity.
        close.setVisibility(View.GONE);
        this.codeInput.addTextChangedListener((TextWatcher) new TextChangeListener(this, close, NO_FLAG));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeInput.setText("");
            }
        });
    final ImageView imageView = this.findViewById(R.id.go_back);
    imageView.setOnClickListener(new EscaneoClickListener(this, 1));
    final LinearLayout linearLayout = findViewById(R.id.continue_button);
    linearLayout.setOnClickListener(new EscaneoClickListener(this, NO_FLAG));
        SharedPreferences prefs = AppUtils.getPrefs(this.activity);
    // onCreate assigns cameraView only on this branch, so without the permission it stays null
    // here.
    if(PermissionHelper.checkPermission(activity, StringDecryptor.decrypt(-2116482775415705243L)) == PackageManager.PERMISSION_GRANTED) {
        this.cameraView = this.findViewById(R.id.camera);
        this.cameraView.a();
        this.cameraView.setOnFrameListener(new PreviewFrameProcessor(this));
    } else {
    // A stored flag, false when absent, selects the longer message and the later-ask cancel label.
    // If the system says a rationale should be shown, the flag is overridden to false.
    boolean denied = prefs.getBoolean(StringDecryptor.decrypt(-2116482887084854939L), false);
        if(this.shouldShowRequestPermissionRationale(StringDecryptor.decrypt(-2116482981574135451L))) denied = false;
        //mostrar dialog

    final Dialog dialog = new Dialog(this.activity);
        DialogHelper.setupDialog(dialog, 1, android.R.color.transparent, R.layout.dialog, false);
        dialog.setCanceledOnTouchOutside(false);
        final TextView title = dialog.findViewById(R.id.title);
        title.setText((CharSequence)this.getString(R.string.permiso_acceso_camara));
    final TextView body = dialog.findViewById(R.id.body);
    if(!denied) {
        body.setText((CharSequence)(this.getString(R.string.solicitud_permiso_camara) + StringDecryptor.decrypt(-2116483110423154331L)));
    } else {
        body.setVisibility(View.VISIBLE);
        body.setText((CharSequence)(this.getString(R.string.solicitud_permiso_camara) + StringDecryptor.decrypt(-2116483093243285147L) + this.getString(R.string.info_app) + StringDecryptor.decrypt(-2116483101833219739L)));
    }
    final TextView cancel = dialog.findViewById(R.id.cancel);
    if(denied) {
        cancel.setText((CharSequence)this.getString(R.string.preguntar_mas_tarde));
    }
    // The cancel listener receives the denied flag and the preferences. The ok button only
    // dismisses the dialog.
    cancel.setOnClickListener(new fennorix.virtual.Asistencias.PermissionDialogClickListener(this, dialog, denied, prefs, 9));
    ((TextView) dialog.findViewById(R.id.ok)).setOnClickListener((View.OnClickListener)new DialogDismissListener(dialog, 19));
        dialog.show();
    }
}
    final public void onDestroy() {
        try {
            if(this.cameraView != null) {
                this.cameraView.b();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public final void saveInput() {
        // When the check on codeInput fails, an alert is shown and nothing is saved.
        if(!com.google.android.gms.internal.firebase_ml.a2_2.v(this.codeInput)) {
            AppUtils2.showAlert(this.getString(R.string.dates_missed), this.getString(R.string.msgFieldsRequired), this.activity);
        }
        else {
            final String trim = this.codeInput.getText().toString();
            EscaneoVolanteActivity2 socio_code = this.activity;
            final SharedPreferences.Editor edit = AppUtils.getPrefs(socio_code).edit();
            edit.putString(StringDecryptor.decrypt(-2116483119013088923L), trim);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the value is readable right after this returns.
            edit.apply();
            // Leaving through onBackPressed also runs the camera guard there.
            this.onBackPressed();
        }
    }
}
