/*
 * Reacts to the outcome of a patient identification confirmation on behalf of a
 * ConsultaPeticionesIdentificacionActivity. On success it may show a dialog, depending on the
 * response type, and then asks the activity to request identifications again. On error it picks a
 * message by network type and re-requests only when a network is present. Both paths then log an
 * analytics event whose parameters come partly from the first item of the activity's first
 * identification response. Both finish by dismissing the activity's dialog, so that dialog must
 * exist before either callback fires.
 */
package fennorix.virtual;

import fennorix.virtual.WSLince.DataModel.RespuestaConfirmacionIdentificacionPaciente;
import fennorix.virtual.WSLince.DataModel.RespuestaConsultaPeticionesIdentificacion;
import fennorix.virtual.WSLince.Handler.ConfirmacionIdentificacionPacienteHandler;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.gson.Gson;
import strings.StringDecryptor;

import java.util.HashMap;

public final class IdentificacionListener implements ConfirmacionIdentificacionPacienteHandler.ConfirmacionIdentificacionPacienteListener {
    /**
     * Both callbacks use this activity's dialog, its identificationResponses list, its
     * requestIdentifications method and its activity context.
     */
    public final ConsultaPeticionesIdentificacionActivity activity;

    public IdentificacionListener(ConsultaPeticionesIdentificacionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccessConfirmacionIdentificacionPaciente(RespuestaConfirmacionIdentificacionPaciente respuestaConfirmacionIdentificacionPaciente) {
        ConsultaPeticionesIdentificacionActivity consultaPeticionesIdentificacionActivity = this.activity;
        int initialCount = ConsultaPeticionesIdentificacionActivity.initialCount;
        StringDecryptor.decrypt(-2116442295348940443L);
        new Gson().toJson(respuestaConfirmacionIdentificacionPaciente);
        int code = AppUtils.DEFAULT_CODE;
        try {
            // tipo_respuesta is text: a value of 2 or more shows the dialog, while 0 or 1 shows
            // nothing. A null or non-numeric value throws and is caught below, so the refresh and
            // the logging still run.
            if (Integer.parseInt(respuestaConfirmacionIdentificacionPaciente.tipo_respuesta) >= 2) {
                AppUtils2.showDialog(consultaPeticionesIdentificacionActivity.getString(2131821167), StringDecryptor.decrypt(-2116442535867109019L), consultaPeticionesIdentificacionActivity.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every success, whatever the response type was.
        consultaPeticionesIdentificacionActivity.requestIdentifications();
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecryptor.decrypt(-2116442540162076315L), StringDecryptor.decrypt(-2116442570226847387L));
        try {
            // Reads lista.get(0) of identificationResponses.get(0). An empty list at either level
            // throws, and the catch lets the event still be logged with only the fixed key and
            // value pair.
            hashMap.put(StringDecryptor.decrypt(-2116442669011095195L), ((RespuestaConsultaPeticionesIdentificacion) consultaPeticionesIdentificacionActivity.identificationResponses.get(0)).lista.get(0).especialidad);
            hashMap.put(StringDecryptor.decrypt(-2116442724845670043L), ((RespuestaConsultaPeticionesIdentificacion) consultaPeticionesIdentificacionActivity.identificationResponses.get(0)).lista.get(0).proveedor);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        AppUtils.logEventWithParams(consultaPeticionesIdentificacionActivity.activity, StringDecryptor.decrypt(-2116442784975212187L), hashMap);
        consultaPeticionesIdentificacionActivity.dialog.dismiss();
    }

    @Override
    public final void onErrorConfirmacionIdentificacionPaciente(String str) {
        int initialCount = ConsultaPeticionesIdentificacionActivity.initialCount;
        StringDecryptor.decrypt(-2116442896644361883L);
        int code = AppUtils.DEFAULT_CODE;
        ConsultaPeticionesIdentificacionActivity consultaPeticionesIdentificacionActivity = this.activity;
        // A network type of 0 takes the branch with the msg_error_confirmacion_no_red text and
        // skips the re-request. Any other type shows a different message and re-requests the
        // identifications.
        if (AppUtils.getNetworkType(consultaPeticionesIdentificacionActivity.activity) == 0) {
            AppUtils2.showDialog(consultaPeticionesIdentificacionActivity.getString(2131820767), consultaPeticionesIdentificacionActivity.getString(R.string.msg_error_confirmacion_no_red), consultaPeticionesIdentificacionActivity.activity);
        } else {
            AppUtils2.showDialog(consultaPeticionesIdentificacionActivity.getString(2131821167), StringDecryptor.decrypt(-2116443089917890203L), consultaPeticionesIdentificacionActivity.activity);
            consultaPeticionesIdentificacionActivity.requestIdentifications();
        }
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecryptor.decrypt(-2116443094212857499L), StringDecryptor.decrypt(-2116443124277628571L));
        // Only the error path adds the error text str to the event parameters.
        hashMap.put(StringDecryptor.decrypt(-2116443223061876379L), str);
        try {
            hashMap.put(StringDecryptor.decrypt(-2116443248831680155L), ((RespuestaConsultaPeticionesIdentificacion) consultaPeticionesIdentificacionActivity.identificationResponses.get(0)).lista.get(0).especialidad);
            hashMap.put(StringDecryptor.decrypt(-2116443304666255003L), ((RespuestaConsultaPeticionesIdentificacion) consultaPeticionesIdentificacionActivity.identificationResponses.get(0)).lista.get(0).proveedor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.logEventWithParams(consultaPeticionesIdentificacionActivity.activity, StringDecryptor.decrypt(-2116443364795797147L), hashMap);
        consultaPeticionesIdentificacionActivity.dialog.dismiss();
    }
}
