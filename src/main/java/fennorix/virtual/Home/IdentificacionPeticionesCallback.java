/*
 * Handles the reply to one identification-request query for a given identifier and updates
 * HomeActivity's shared state. Both outcomes increment responsesReceived before calling
 * onIdentificationRequestsLoaded(identifier), so the counter already includes this reply when the
 * activity is notified. Both outcomes also log an event keyed by the identifier.
 */
package fennorix.virtual.Home;

import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.WSLince.DataModel.RespuestaConsultaPeticionesIdentificacion;
import fennorix.virtual.WSLince.Handler.ConsultaPeticionesIdentificacionHandler;

import com.google.gson.Gson;

import strings.StringDecryptor;

import app.runnables.RecordComparator;

import java.util.Collections;
import java.util.HashMap;

public final class IdentificacionPeticionesCallback implements ConsultaPeticionesIdentificacionHandler.ConsultaPeticionesIdentificacionListener {
    public final HomeActivity activity;
    public final PolizaVisibilidad visibility;
    public final String identifier;

    public IdentificacionPeticionesCallback(HomeActivity activity, PolizaVisibilidad visibility, String identifier) {
        this.activity = activity;
        this.visibility = visibility;
        this.identifier = identifier;
    }

    @Override
    public final void onSuccessConsultaPeticionesIdentificacion(RespuestaConsultaPeticionesIdentificacion response) {
        activity.responsesReceived++;

        StringDecryptor.decrypt(-2116507372693409435L);
        new Gson().toJson(response);

        // The visibility passed at construction is attached even when the response is then dropped
        // for having no entries.
        response.polizaVisibilidad = visibility;
        // Only responses with at least one entry are sorted with RecordComparator(21) and stored,
        // so every response this callback adds has an element at lista index 0.
        if (response.lista != null && response.lista.size() > 0) {
            Collections.sort(response.lista, new RecordComparator(21));
            activity.identificationRequests.add(response);
        }

        activity.onIdentificationRequestsLoaded(identifier);

        HashMap<String, String> payload = new HashMap<>();
        payload.put(StringDecryptor.decrypt(-2116507638981381787L), identifier);

        AppUtils.logEventWithParams(activity.activity, StringDecryptor.decrypt(-2116507669046152859L), payload);
    }

    @Override
    public final void onErrorConsultaPeticionesIdentificacion(String str) {
        StringDecryptor.decrypt(-2116507827959942811L);
        activity.responsesReceived++;

        activity.onIdentificationRequestsLoaded(identifier);

        HashMap<String, String> payload = new HashMap<>();
        payload.put(StringDecryptor.decrypt(-2116508047003274907L), identifier);
        // The handler's error text is logged alongside the identifier.
        payload.put(StringDecryptor.decrypt(-2116508077068045979L), str);

        AppUtils.logEventWithParams(activity.activity, StringDecryptor.decrypt(-2116508102837849755L), payload);
    }
}
