/*
 * Reacts to the outcome of a patient identification confirmation for HomeActivity: it may show an
 * info dialog, logs an event through AppUtils.logEventWithParams and dismisses the activity's
 * extraDialog on both paths. The event parameters read especialidad and proveedor from the first
 * entry of the first stored identification request. Those values are therefore logged only when
 * identificationRequests and its first lista are non-empty.
 */
package fennorix.virtual.Home;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;
import fennorix.virtual.WSLince.DataModel.RespuestaConfirmacionIdentificacionPaciente;
import fennorix.virtual.WSLince.Handler.ConfirmacionIdentificacionPacienteHandler;

import com.google.gson.Gson;

import strings.StringDecryptor;

import java.util.HashMap;

public final class ConfirmacionPacienteCallback implements ConfirmacionIdentificacionPacienteHandler.ConfirmacionIdentificacionPacienteListener {
    public final HomeActivity activity;

    public ConfirmacionPacienteCallback(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the dialog only when tipo_respuesta parses to 2 or more, e.g. "2" or "5" but not "1".
     * A null or non-numeric value throws, is printed and skipped, so logging, the re-check and the
     * dismissal still run.
     */
    @Override
    public final void onSuccessConfirmacionIdentificacionPaciente(RespuestaConfirmacionIdentificacionPaciente resp) {
        StringDecryptor.decrypt(-2116508270341574299L);
        new Gson().toJson(resp);

        try {
            if (Integer.parseInt(resp.tipo_respuesta) >= 2) {
                AppUtils2.createInfoDialog(activity.getString(R.string.informarse), StringDecryptor.decrypt(-2116508510859742875L), activity.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, String> payload = new HashMap<>();
        payload.put(StringDecryptor.decrypt(-2116508515154710171L), StringDecryptor.decrypt(-2116508545219481243L));
        try {
            // If identificationRequests or its first lista is empty, the exception is raised
            // before either put. The event is then logged with only the fixed pair, and a failure
            // here also skips proveedor.
            payload.put(StringDecryptor.decrypt(-2116508644003729051L), activity.identificationRequests.get(0).lista.get(0).especialidad);
            payload.put(StringDecryptor.decrypt(-2116508699838303899L), activity.identificationRequests.get(0).lista.get(0).proveedor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.logEventWithParams(activity.activity, StringDecryptor.decrypt(-2116508759967846043L), payload);

        activity.checkIdentificationRequests(StringDecryptor.decrypt(-2116508871636995739L));

        // Ocultamos el diálogo
        activity.extraDialog.dismiss();
    }

    /**
     * A network type of 0 only gets a dialog. Any other value gets a different dialog and is the
     * only case that calls checkIdentificationRequests.
     */
    @Override
    public final void onErrorConfirmacionIdentificacionPaciente(String str) {
        StringDecryptor.decrypt(-2116508970421243547L);

        if (AppUtils.getNetworkType(activity.activity) == 0) {
            AppUtils2.createInfoDialog(activity.getString(R.string.app_name), StringDecryptor.decrypt(-2116509163694771867L), activity.activity);
        } else {
            AppUtils2.createInfoDialog(activity.getString(R.string.app_name), StringDecryptor.decrypt(-2116509167989739163L), activity.activity);
            activity.checkIdentificationRequests(StringDecryptor.decrypt(-2116509172284706459L));
        }

        HashMap<String, String> payload = new HashMap<>();
        payload.put(StringDecryptor.decrypt(-2116509271068954267L), StringDecryptor.decrypt(-2116509301133725339L));
        // The handler's error text is stored as-is, even when null, since HashMap accepts null
        // values.
        payload.put(StringDecryptor.decrypt(-2116509399917973147L), str);
        try {
            payload.put(StringDecryptor.decrypt(-2116509425687776923L), activity.identificationRequests.get(0).lista.get(0).especialidad);
            payload.put(StringDecryptor.decrypt(-2116509481522351771L), activity.identificationRequests.get(0).lista.get(0).proveedor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.logEventWithParams(activity.activity, StringDecryptor.decrypt(-2116509541651893915L), payload);

        // Ocultamos el diálogo
        activity.extraDialog.dismiss();
    }
}
