/*
 * Handles home-screen API responses in a mode chosen at construction. Mode 0 takes a card list and
 * adds each card not yet held to the activity's cardList. Where a matching policy visibility
 * exists, the card is first linked to that policy and given extra holder data. A background task
 * is started for each new card, and the list is published on the User singleton. Any other mode
 * reads medical-assistance visits grouped by policy and keeps only groups whose POLIZA, COLECTIVO
 * and ORDEN all match an entry in policyVisibilities. Each kept visit is appended with its
 * matching visibility, and each mode increments its own response counter.
 */
package fennorix.virtual.Home;

import android.os.AsyncTask;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosExtraTarjeta;
import fennorix.virtual.Respuestas.NombreCompleto;
import fennorix.virtual.Respuestas.Poliza;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Respuestas.RespuestaAsistenciasMedicasV2;
import fennorix.virtual.Respuestas.RespuestaObtenerTarjetasSolicitudes;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Respuestas.Visita;
import fennorix.virtual.Utils.AppUtils;
import listener.ResponseListener;
import app.network.ApiRequestTask;
import strings.StringDecryptor;
import text.DialogHelper;

public final class HomeResponseCallback implements ResponseListener {

    public final int mode;
    public final HomeActivity activity;

    public HomeResponseCallback(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiRequestTask task) {
        HomeActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Throws NullPointerException here, outside the try, if activity is null, before
                // any response is parsed.
                activity.getClass();
                try {
                    Object obj = task.parseResponse();
                    if (obj != null && obj instanceof RespuestaObtenerTarjetasSolicitudes) {
                        RespuestaObtenerTarjetasSolicitudes response = (RespuestaObtenerTarjetasSolicitudes) obj;
                        if (response.Result == 0 && response.ListaTarjetas.size() > 0) {
                            for (int i = 0; i < response.ListaTarjetas.size(); i++) {
                                if (response.ListaTarjetas.get(i) != null &&
                                        !activity.cardList.contains(response.ListaTarjetas.get(i))) {
                                    // Looks the policy up by NRO_POLIZA and NRO_ORDEN; a card with
                                    // no match is still added below, just without poliza or
                                    // datosExtraTarjeta being set here.
                                    PolizaVisibilidad visibilidad = AppUtils.findPoliza(
                                            response.ListaTarjetas.get(i).NRO_POLIZA,
                                            response.ListaTarjetas.get(i).NRO_ORDEN);
                                    if (visibilidad != null) {
                                        StringDecryptor.decrypt(-2116534516886720155L);
                                        response.ListaTarjetas.get(i).poliza = visibilidad.poliza;
                                        // Gathers holder details from the policy (name parts, NIF,
                                        // document type, digitalised-NIF flag) and product name,
                                        // code and type from the visibility entry.
                                        DatosExtraTarjeta datos = new DatosExtraTarjeta();
                                        Poliza poliza = visibilidad.poliza;
                                        datos.NombreCompleto = new NombreCompleto(
                                                poliza.NOMBRE, poliza.APELLIDO1, poliza.APELLIDO2);
                                        datos.NIF = visibilidad.poliza.NIF;
                                        datos.TipoDocumento = visibilidad.poliza.TIPO_DOCUMENTO;
                                        datos.producto = visibilidad.nomproducto;
                                        datos.codproducto = visibilidad.codproducto;
                                        datos.tipoproducto = visibilidad.tipoproducto;
                                        datos.NIF_digitalizado = visibilidad.poliza.IND_NIF_DIGITALI;
                                        response.ListaTarjetas.get(i).datosExtraTarjeta = datos;
                                    } else {
                                        StringDecryptor.decrypt(-2116534637145804443L);
                                    }
                                    activity.cardList.add((Tarjeta) response.ListaTarjetas.get(i));
                                    // SERIAL_EXECUTOR runs these tasks one at a time in the order
                                    // they were submitted.
                                    new HomeBackgroundTask(activity, response.ListaTarjetas.get(i))
                                            .executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[0]);
                                    if (activity.cardList != null && activity.cardList.size() > 0) {
                                        // Shares the same list object, so cards added later also
                                        // appear through User.getInstance().
                                        User.getInstance().listatarjetastemp = activity.cardList;
                                    }
                                }
                            }
                        }
                    }
                    // Counted only when handling finishes without an exception; the catch breaks
                    // without incrementing.
                    activity.cardResponses++;
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            default: {
                RespuestaAsistenciasMedicasV2 asistencias =
                        (RespuestaAsistenciasMedicasV2) task.parseResponse();
                // Result is a string compared with a fixed value, and groups are read only when
                // the list is present; otherwise nothing is added, but the response is still
                // counted below.
                if (asistencias != null && asistencias.Result.contentEquals(StringDecryptor.decrypt(-2116513991238012571L))
                        && asistencias.ListaPolizasVisitas != null) {
                    String polizaCode;
                    String colectivoCode;
                    String ordenCode;
                    for (int i = 0; i < asistencias.ListaPolizasVisitas.size(); i++) {
                        int logLevel = AppUtils.logLevel;
                        DialogHelper.serializer(-2116513999827947163L)
                                .toJson(asistencias.ListaPolizasVisitas.get(i));
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        polizaCode = asistencias.ListaPolizasVisitas.get(i).Poliza;
                        colectivoCode = asistencias.ListaPolizasVisitas.get(i).Colectivo;
                        ordenCode = asistencias.ListaPolizasVisitas.get(i).Orden;
                        PolizaVisibilidad visibilidad = null;
                        // Linear search: the first entry whose POLIZA, COLECTIVO and ORDEN all
                        // equal the group's values is taken, and the loop stops there.
                        for (int j = 0; j < activity.policyVisibilities.size(); j++) {
                            if (((PolizaVisibilidad) activity.policyVisibilities.get(j)).poliza.POLIZA.contentEquals(polizaCode)
                                    && ((PolizaVisibilidad) activity.policyVisibilities.get(j)).poliza.COLECTIVO.contentEquals(colectivoCode) &&
                                    ((PolizaVisibilidad) activity.policyVisibilities.get(j)).poliza.ORDEN.contentEquals(ordenCode)) {
                                StringDecryptor.decrypt(-2116538176198856347L);
                                StringDecryptor.decrypt(-2116538309342842523L);
                                StringDecryptor.decrypt(-2116538373767351963L);
                                int foundCode = AppUtils.DEFAULT_CODE;
                                visibilidad = (PolizaVisibilidad) activity.policyVisibilities.get(j);
                                break;
                            }
                        }
                        if (visibilidad == null) {
                            StringDecryptor.decrypt(-2116538421011992219L);
                            StringDecryptor.decrypt(-2116538567040880283L);
                            StringDecryptor.decrypt(-2116538631465389723L);
                            int missingCode = AppUtils.DEFAULT_CODE;
                        }
                        // A group without a matching visibility contributes no visits at all.
                        if (visibilidad != null) {
                            for (int k = 0;
                                 k < asistencias.ListaPolizasVisitas.get(i).ListaVisitas.size(); k++) {
                                DialogHelper.serializer(-2116514163036704411L)
                                        .toJson(asistencias.ListaPolizasVisitas.get(i).ListaVisitas.get(k));
                                int visitCode = AppUtils.DEFAULT_CODE;
                                // Each visit is appended together with its visibility, so a group
                                // of three visits adds three visits and the same visibility three
                                // times, keeping the entries added here paired by position.
                                activity.assistances.add(
                                        (Visita) asistencias.ListaPolizasVisitas.get(i).ListaVisitas.get(k));
                                activity.visitCounters.add(visibilidad);
                            }
                        }
                    }
                }
                // Incremented once per response, whether or not any visit matched.
                activity.visitResponses++;
                break;
            }
        }
    }
}
