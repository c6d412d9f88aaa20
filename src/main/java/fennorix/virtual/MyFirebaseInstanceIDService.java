/*
 * onTokenRefresh acts only when the new token differs from the one saved in encrypted preferences
 * or when the stored sent flag is false. It then saves the token, sets that flag and picks a path
 * from a stored value named poza. If poza is set, a per-poza boolean decides whether to send with
 * the logged-in user's IdUsuario. If poza is empty, a per-app-version boolean decides whether to
 * send with a fixed identifier. Any exception, including one thrown by contentEquals when the
 * token is null, is caught and printed.
 */
package fennorix.virtual;

import android.content.SharedPreferences;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosUsuario;
import fennorix.virtual.Utils.AppUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import strings.StringDecryptor;

/**
 * Saves a refreshed token and sends it to the server when the stored preferences allow it.
 */

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = StringDecryptor.decrypt(-2116629139311218331L);

    @Override
    public final void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        StringDecryptor.decrypt(-2116627825051225755L);
        StringDecryptor.decrypt(-2116627915245538971L);

        try {
            SharedPreferences prefs = AppUtils.getEncryptedPrefs(this);

            String old_token = prefs.getString(StringDecryptor.decrypt(-2116627992554950299L), StringDecryptor.decrypt(-2116628035504623259L));
            boolean sent = prefs.getBoolean(StringDecryptor.decrypt(-2116628039799590555L), false);

            // For example, the same token with sent false is stored and sent again, while the same
            // token with sent true does nothing.
            if (!old_token.contentEquals(refreshedToken) || !sent) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(StringDecryptor.decrypt(-2116628160058674843L), refreshedToken);
                editor.putBoolean(StringDecryptor.decrypt(-2116628203008347803L), true);
                // The flag is written as true here, before and regardless of whether a request is
                // sent below.
                editor.apply();

                String poza = prefs.getString(StringDecryptor.decrypt(-2116628323267432091L), StringDecryptor.decrypt(-2116628349037235867L));
                if (AppUtils.isNotEmpty(poza)) {
                    // The key is poza followed by a fixed suffix, so each poza value has its own
                    // flag.
                    boolean support = prefs.getBoolean(poza + StringDecryptor.decrypt(-2116628353332203163L), false);
                    if (support) {
                        DatosUsuario usuario = User.getInstance().usuario;
                        // When there is no logged-in user or IdUsuario is empty, no request is
                        // made on this path.
                        if (usuario != null && AppUtils.isNotEmpty(usuario.IdUsuario)) {
                            AppUtils.sendDeviceRequest(usuario.IdUsuario, refreshedToken, this);
                            StringDecryptor.decrypt(-2116628404871810715L);
                            StringDecryptor.decrypt(-2116628495066123931L);
                        } else {
                            StringDecryptor.decrypt(-2116628576670502555L);
                            StringDecryptor.decrypt(-2116628666864815771L);
                        }
                    }
                } else {
                    // The key joins a fixed prefix with the app version, so this flag is read
                    // separately for each app version.
                    boolean support = prefs.getBoolean(StringDecryptor.decrypt(-2116628757059128987L) + AppUtils.getAppVersion(this), false);
                    if (support) {
                        AppUtils.sendDeviceRequest(StringDecryptor.decrypt(-2116628864433311387L), refreshedToken, this);
                        StringDecryptor.decrypt(-2116628885908147867L);
                        StringDecryptor.decrypt(-2116628976102461083L);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
