/*
 * Failure listener for a Play services Task started by SolicitarAutorizacionActivity: it closes
 * the activity's progress dialog and then calls restoreSavedUser.
 */
package fennorix.virtual.Autorizaciones;

import strings.StringDecryptor;
import com.google.android.gms.tasks.OnFailureListener;

public final class SolicitarAutorizacionErrorCallback implements OnFailureListener {

    final SolicitarAutorizacionActivity activity;

    public SolicitarAutorizacionErrorCallback(SolicitarAutorizacionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception ex) {

        StringDecryptor.decrypt(-2116192830763486875L);
        ex.getMessage();

        // A throwing dismiss, for example on a null dialog, is caught so that restoreSavedUser
        // still runs.
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.restoreSavedUser();
    }
}
