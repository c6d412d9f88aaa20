/*
 * Receives the result of one identification-request query made for a single PolizaVisibilidad and
 * reports it to the owning ConsultaPeticionesIdentificacionActivity. Success and error both
 * increment the activity's responseCount and then call showResults, so each query is counted once
 * whichever way it ends. Both also log an analytics event through AppUtils.logEventWithParams.
 */
package fennorix.virtual;

import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.WSLince.DataModel.ConsultaPeticionesIdentificacion;
import fennorix.virtual.WSLince.DataModel.RespuestaConsultaPeticionesIdentificacion;
import fennorix.virtual.WSLince.Handler.ConsultaPeticionesIdentificacionHandler;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import strings.StringDecryptor;
import support.AppointmentComparator;

public final class IdentificacionResponseListener implements ConsultaPeticionesIdentificacionHandler.ConsultaPeticionesIdentificacionListener {
    public final ConsultaPeticionesIdentificacionActivity activity;
    public final PolizaVisibilidad polizaVisibilidad;

    public IdentificacionResponseListener(ConsultaPeticionesIdentificacionActivity consultaPeticionesIdentificacionActivity, PolizaVisibilidad polizaVisibilidad) {
        this.activity = consultaPeticionesIdentificacionActivity;
        this.polizaVisibilidad = polizaVisibilidad;
    }

    @Override
    public final void onErrorConsultaPeticionesIdentificacion(String errorMessage) {
        int initialCount = ConsultaPeticionesIdentificacionActivity.initialCount;
        String methodTag = StringDecryptor.decrypt(-2116444133594943131L);
        int methodLine = AppUtils.DEFAULT_CODE;

        ConsultaPeticionesIdentificacionActivity activity = this.activity;
        // The failed query is counted before showResults runs, the same as a successful one, but
        // nothing is added to identificationResponses.
        activity.responseCount++;
        activity.showResults();

        String logEventName = StringDecryptor.decrypt(-2116444472897359515L);
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecryptor.decrypt(-2116444318278536859L), StringDecryptor.decrypt(-2116444348343307931L));
        params.put(StringDecryptor.decrypt(-2116444447127555739L), errorMessage);
        // The error event carries the errorMessage text as one of its two parameters.
        AppUtils.logEventWithParams(activity.activity, logEventName, params);
    }

    @Override
    public final void onSuccessConsultaPeticionesIdentificacion(RespuestaConsultaPeticionesIdentificacion respuesta) {
        ConsultaPeticionesIdentificacionActivity activity = this.activity;
        activity.responseCount++;

        int initialCount = ConsultaPeticionesIdentificacionActivity.initialCount;
        String methodTag = StringDecryptor.decrypt(-2116443613903900315L);
        String jsonTrace = new Gson().toJson(respuesta);
        int methodLine = AppUtils.DEFAULT_CODE;

        // Tags the response with its policy, so each stored response can be traced back to the
        // PolizaVisibilidad it was requested for.
        respuesta.polizaVisibilidad = this.polizaVisibilidad;

        List<ConsultaPeticionesIdentificacion> listaRespuesta = respuesta.lista;
        // Only responses with a non-empty lista are sorted with AppointmentComparator(15) and
        // stored; a null or empty list still counts in responseCount but adds no entry.
        if (listaRespuesta != null && listaRespuesta.size() > 0) {
            Collections.sort(respuesta.lista, new AppointmentComparator(15));
            activity.identificationResponses.add(respuesta);
        }

        // Runs after the add, so showResults already sees this response.
        activity.showResults();

        String logEventName = StringDecryptor.decrypt(-2116443974681153179L);
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecryptor.decrypt(-2116443845832134299L), StringDecryptor.decrypt(-2116443875896905371L));
        AppUtils.logEventWithParams(activity.activity, logEventName, params);
    }
}
