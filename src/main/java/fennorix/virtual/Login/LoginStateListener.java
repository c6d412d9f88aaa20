/*
 * Permission callback that acts on the RegistroFragment3 held as owner.target. Both outcomes end
 * in setupViews, and a denial first sets cameraDisabled to true.
 */
package fennorix.virtual.Login;

import fennorix.virtual.Asistencias.PermissionDialogClickListener;
import permissions.PermissionCallback;
import strings.StringDecryptor;

public final class LoginStateListener implements PermissionCallback {
    public final PermissionDialogClickListener owner;

    public LoginStateListener(PermissionDialogClickListener permissionDialogClickListener) {
        this.owner = permissionDialogClickListener;
    }

    @Override
    public final void onGranted() {
        StringDecryptor.decrypt(-2116569808632991387L);
        int level = fennorix.virtual.Utils.AppUtils.logLevel;
        ((RegistroFragment3) this.owner.target).setupViews();
    }

    @Override
    public final void onDenied() {
        StringDecryptor.decrypt(-2116569894532337307L);
        int level = fennorix.virtual.Utils.AppUtils.logLevel;
        RegistroFragment3 registroFragment3 = (RegistroFragment3) this.owner.target;
        // Set before setupViews so the flag already holds when the views are set up.
        registroFragment3.cameraDisabled = true;
        registroFragment3.setupViews();
    }
}
