/*
 * Turns the raw body of a server response into the object that a request's caller expects,
 * choosing a Gson target class from the RequestType held in endPoint. A caller builds the task
 * with a context, parameters, request type and listener, assigns responseBody, then calls
 * parseResponse. Most cases only deserialize. A few return the raw text, and a few first rewrite
 * the text or sort the result. The two login-style cases also write shared state: the static
 * SessionManager.token, and for LOGIN_USUARIOV2 also the User singleton and the MyApplication
 * instance. A body that fails the opening-brace check, a JSON syntax error and an unhandled type
 * all come back as null.
 */
package app.network;

import android.app.ProgressDialog;
import android.content.Context;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.MyApplication;
import fennorix.virtual.Respuestas.DatosActualizacion2;
import fennorix.virtual.Respuestas.DatosUsuarioV2;
import fennorix.virtual.Respuestas.GeneralResult;
import fennorix.virtual.Respuestas.InfoCentroExtra2;
import fennorix.virtual.Respuestas.ResponseBanner;
import fennorix.virtual.Respuestas.RespuestaActualizacionFAQS;
import fennorix.virtual.Respuestas.RespuestaActualizacionOficinas;
import fennorix.virtual.Respuestas.RespuestaActualizarDatosLicencia;
import fennorix.virtual.Respuestas.RespuestaActualizarImagenLicencia;
import fennorix.virtual.Respuestas.RespuestaActualizarRealizador;
import fennorix.virtual.Respuestas.RespuestaAltaParteAccidente;
import fennorix.virtual.Respuestas.RespuestaAsistenciasMedicas;
import fennorix.virtual.Respuestas.RespuestaAsistenciasMedicasV2;
import fennorix.virtual.Respuestas.RespuestaAutenticar;
import fennorix.virtual.Respuestas.RespuestaAutenticarDoc;
import fennorix.virtual.Respuestas.RespuestaAutorizacionesFrecuentes;
import fennorix.virtual.Respuestas.RespuestaBasica;
import fennorix.virtual.Respuestas.RespuestaBorrarImagenLicencia;
import fennorix.virtual.Respuestas.RespuestaBusqueda;
import fennorix.virtual.Respuestas.RespuestaCategoria;
import fennorix.virtual.Respuestas.RespuestaComentaioVisitas;
import fennorix.virtual.Respuestas.RespuestaConsultaCitas;
import fennorix.virtual.Respuestas.RespuestaConsultaLicenciasDeportivas;
import fennorix.virtual.Respuestas.RespuestaConsultaPartesLicencia;
import fennorix.virtual.Respuestas.RespuestaConsultaVolanteEspecialidad;
import fennorix.virtual.Respuestas.RespuestaConsultas;
import fennorix.virtual.Respuestas.RespuestaCopagos;
import fennorix.virtual.Respuestas.RespuestaDatosPersonales;
import fennorix.virtual.Respuestas.RespuestaDatosPoliza;
import fennorix.virtual.Respuestas.RespuestaDescargaVolantes;
import fennorix.virtual.Respuestas.RespuestaDetalle;
import fennorix.virtual.Respuestas.RespuestaDireccion;
import fennorix.virtual.Respuestas.RespuestaEnviarParteAccidente;
import fennorix.virtual.Respuestas.RespuestaEspecialidadDetalle;
import fennorix.virtual.Respuestas.RespuestaEspecialidades;
import fennorix.virtual.Respuestas.RespuestaEstadoFavorito;
import fennorix.virtual.Respuestas.RespuestaEstadosAutorizacion;
import fennorix.virtual.Respuestas.RespuestaFiltro;
import fennorix.virtual.Respuestas.RespuestaImagenUsuario;
import fennorix.virtual.Respuestas.RespuestaListaFavoritos;
import fennorix.virtual.Respuestas.RespuestaLoginDeportivo;
import fennorix.virtual.Respuestas.RespuestaLugares;
import fennorix.virtual.Respuestas.RespuestaMotivos;
import fennorix.virtual.Respuestas.RespuestaNotificacion;
import fennorix.virtual.Respuestas.RespuestaNotificaciones;
import fennorix.virtual.Respuestas.RespuestaNuevaConsulta;
import fennorix.virtual.Respuestas.RespuestaObtenerAutorizaciones;
import fennorix.virtual.Respuestas.RespuestaObtenerAutorizacionesPrescripciones;
import fennorix.virtual.Respuestas.RespuestaObtenerCentro2;
import fennorix.virtual.Respuestas.RespuestaObtenerDelegacion2;
import fennorix.virtual.Respuestas.RespuestaObtenerDoc;
import fennorix.virtual.Respuestas.RespuestaObtenerPolizasFuncionalidades;
import fennorix.virtual.Respuestas.RespuestaObtenerPolizasProductos;
import fennorix.virtual.Respuestas.RespuestaObtenerPrestaciones;
import fennorix.virtual.Respuestas.RespuestaObtenerProductos;
import fennorix.virtual.Respuestas.RespuestaObtenerTarjetasSolicitudes;
import fennorix.virtual.Respuestas.RespuestaPin;
import fennorix.virtual.Respuestas.RespuestaPreguntas;
import fennorix.virtual.Respuestas.RespuestaRealizadoresRecomendados;
import fennorix.virtual.Respuestas.RespuestaReciboIndividualVirtual;
import fennorix.virtual.Respuestas.RespuestaRecibos;
import fennorix.virtual.Respuestas.RespuestaRecibosImpagados;
import fennorix.virtual.Respuestas.RespuestaRecibosNoSalud;
import fennorix.virtual.Respuestas.RespuestaRecibosVirtual;
import fennorix.virtual.Respuestas.RespuestaReestampacion;
import fennorix.virtual.Respuestas.RespuestaSolicitarAutorizacion;
import fennorix.virtual.Respuestas.RespuestaSolicitarTarjeta;
import fennorix.virtual.Respuestas.RespuestaSubcategoria;
import fennorix.virtual.Respuestas.RespuestaUltimaAutorizacion;
import fennorix.virtual.Respuestas.RespuestaUltimasConsultasDrVirtual;
import fennorix.virtual.Respuestas.RespuestaValidaRegistro;
import fennorix.virtual.Respuestas.RespuestaValidacionVolante2;
import fennorix.virtual.Respuestas.ResultadoRegistro2;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.MultiTypeComparator;

import app.login.RequestType;
import app.login.SessionManager;

import strings.StringDecryptor;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.LinkedHashMap;

import listeners.ResponseListener;

/**
 * Carries one request's inputs and its response text in public fields; parseResponse reads
 * endPoint, responseBody and, on the LOGIN_USUARIOV2 path, context.
 */
public final class ApiRequestTask {
    static { StringDecryptor.decrypt(-2115759365484105371L); }
    /**
     * Only read in parseResponse by the LOGIN_USUARIOV2 case, to reach the application object; a
     * null here makes that step throw, and the exception is caught and printed there.
     */
    public Context context;
    public String message;
    /**
     * Raw LinkedHashMap of request parameters, stored as given by the constructors.
     */
    public LinkedHashMap params;
    /**
     * Selects the switch branch in parseResponse; it must be non-null before that call, because
     * getEndPoint is invoked on it outside any try block.
     */
    public RequestType endPoint;
    /**
     * Stored by both constructors.
     */
    public ResponseListener listener;
    public ProgressDialog progressDialog;
    /**
     * Set only by the five-argument constructor; the other constructors leave it at 0.
     */
    public int mode;
    /**
     * No constructor sets this; it must be assigned before parseResponse. Several cases also
     * overwrite it with their rewritten text, so after the call it may no longer hold the body as
     * received.
     */
    public String responseBody;

    /**
     * Leaves mode at its default 0 and responseBody at null.
     */
    public ApiRequestTask(Context context, LinkedHashMap params, RequestType type, ResponseListener listener) {
        this.params = params;
        this.endPoint = type;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Same as the four-argument constructor, plus an explicit mode.
     */
    public ApiRequestTask(Context context,LinkedHashMap params, RequestType type, ResponseListener listener, int mode){
        this.params = params;
        this.endPoint = type;
        this.listener = listener;
        this.mode = mode;
        this.context = context;
    }

    /**
     * Leaves every field null or 0, so endPoint and responseBody must be assigned before
     * parseResponse. Context must also be set for a LOGIN_USUARIOV2 response to update the
     * application object.
     */
    public ApiRequestTask() {}

    /**
     * Dispatches on endPoint to build the result from responseBody. It returns a typed Gson
     * object, the raw string, an inner list (GET_ESTADOS_AUTORIZACION) or null. A null return does
     * not tell the caller which of the gate, the parser or the default branch produced it.
     */
    public final Object parseResponse() {
        StringDecryptor.decrypt(-2115757634612285083L);
        StringDecryptor.decrypt(-2115757686151892635L);
        // Taken into a local before the switch; a null endPoint throws NullPointerException on the
        // next line, and that exception is not caught.
        RequestType type = endPoint;
        type.getEndPoint();
        StringDecryptor.decrypt(-2115757711921696411L);

        // Parsing is attempted only when the body is non-empty and its first character is '{', so
        // a body such as "[1,2]" or "OK" yields null. The three download types skip this check and
        // reach their raw-string cases even with a null or empty body. The charAt call depends on
        // the isNotEmpty test short-circuiting first.
        if ((AppUtils.isNotEmpty(responseBody) && responseBody.charAt(0) == '{') || type == RequestType.DESCARGA_DOCUMENTOS_GIT_DOC || type == RequestType.DESCARGAR_DOCUMENTACION || type==RequestType.DESCARGA_FICHERO_MIS_VISITAS) {

            try {
                // A new Gson instance per call, so nothing is configured or shared between tasks.
                Gson gson = new Gson();
                // Every case either returns or throws, so there is no fall-through between cases.
                switch (type) {
                    case OBTENER_POLIZAS_FUNCIONALIDADES:
                        // The typical case: the whole body is deserialized into the class chosen
                        // for this request type and returned unchanged.
                        return gson.fromJson(responseBody, RespuestaObtenerPolizasFuncionalidades.class);

                    case LOGIN_USUARIOV2:
                        // The parsed object is returned to the caller below whether or not the
                        // session steps inside the try succeed.
                        DatosUsuarioV2 result = gson.fromJson(responseBody, DatosUsuarioV2.class);

                        try {
                            // Gson can yield null for a body that holds no object, so the session
                            // steps are skipped then.
                            if (result != null) {
                                // Session data is stored only when Result matches the fixed string
                                // from StringDecryptor and TokenAP is non-empty. A null Result
                                // throws here, and the catch below swallows it, so nothing is
                                // stored.
                                if (result.Result.contentEquals(StringDecryptor.decrypt(-2115757737691500187L)) && AppUtils.isNotEmpty(result.TokenAP)) {
                                    // Written to a static field, so the token becomes visible
                                    // process-wide before the user data and application fields are
                                    // updated.
                                    SessionManager.token = result.TokenAP;
                                    // Each name field is trimmed in place, for example " Ana "
                                    // becomes "Ana". The object stored in the User singleton and
                                    // the one returned are the same instance, so both see the
                                    // trimmed values.
                                    if (AppUtils.isNotEmpty(result.Nombre)) result.Nombre = result.Nombre.trim();
                                    if (AppUtils.isNotEmpty(result.Apellido1)) result.Apellido1 = result.Apellido1.trim();
                                    if (AppUtils.isNotEmpty(result.Apellido2)) result.Apellido2 = result.Apellido2.trim();
                                    if (AppUtils.isNotEmpty(result.NomUsuario)) result.NomUsuario = result.NomUsuario.trim();
                                    // The singleton now holds the same object this method returns.
                                    User.getInstance().datos = result;

                                    // The application context must be a MyApplication. A
                                    // ClassCastException or a null context is caught below, but by
                                    // then the token and the User data are already set.
                                    MyApplication application = (MyApplication) context.getApplicationContext();
                                    String token = result.TokenAP;
                                    // Marks the application as in the foreground and keeps the
                                    // login token as appState.
                                    application.foreground = true;
                                    application.appState = token;
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Returned even when login failed, so callers must inspect Result
                        // themselves.
                        return result;

                    case LOGIN_USUARIO_DEPORTIVO:
                        return gson.fromJson(responseBody, RespuestaLoginDeportivo.class);

                    case REGISTRO_USUARIO_DEPORTIVO:
                        // Uses the same response class as INSERT_PREGUNTA.
                        return gson.fromJson(responseBody, RespuestaNuevaConsulta.class);

                    case IMAGEN_USUARIO:
                        return gson.fromJson(responseBody, RespuestaImagenUsuario.class);

                    case OBTENER_DIRECCION:
                        return gson.fromJson(responseBody, RespuestaDireccion.class);

                    case GET_PROVINCIAS:
                        // Provinces get their own replacements before the ones shared with towns
                        responseBody = responseBody.replace(
                                        StringDecryptor.decrypt(-2115757746281434779L),
                                        StringDecryptor.decrypt(-2115757930965028507L)).
                                        replace(StringDecryptor.decrypt(-2115757935259995803L),
                                                StringDecryptor.decrypt(-2115757952439864987L));
                        // The second replace pair uses the same keys as GET_POBLACIONES, so the
                        // two cases stay in step only if both are changed together. The assignment
                        // inside the call leaves the rewritten text in responseBody.
                        RespuestaLugares respuestaLugares = gson.fromJson(
                                responseBody = responseBody.replace(
                                        StringDecryptor.decrypt(-2115757956734832283L),
                                        StringDecryptor.decrypt(-2115758150008360603L)).
                                        replace(StringDecryptor.decrypt(-2115758154303327899L),
                                                StringDecryptor.decrypt(-2115758171483197083L)),
                                RespuestaLugares.class);
                        // Sorts salida in place with MultiTypeComparator(17). A null list or a
                        // comparator failure is printed, and the unsorted object is still
                        // returned.
                        try {
                            Collections.sort(respuestaLugares.salida, new MultiTypeComparator(17));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If Gson returned null, the sort above throws, the catch prints it, and
                        // null is returned here.
                        return respuestaLugares;

                    case GET_POBLACIONES:
                        // Towns get only the shared replacement pair, applied to responseBody and
                        // stored back into the field before parsing.
                        RespuestaLugares respuestaPoblaciones = gson.fromJson(
                                responseBody = responseBody.replace(
                                        StringDecryptor.decrypt(-2115757956734832283L),
                                        StringDecryptor.decrypt(-2115758150008360603L)).
                                        replace(StringDecryptor.decrypt(-2115758154303327899L),
                                                StringDecryptor.decrypt(-2115758171483197083L)),
                                RespuestaLugares.class);
                        try {
                            Collections.sort(respuestaPoblaciones.salida, new MultiTypeComparator(17));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return respuestaPoblaciones;

                    case GET_ESTADOS_AUTORIZACION:
                        // Uses its own first replacement pair, and the same second pair as the
                        // place and search cases.
                        RespuestaEstadosAutorizacion list =  gson.fromJson(
                                responseBody = responseBody.replace(
                                        StringDecryptor.decrypt(-2115758175778164379L),
                                        StringDecryptor.decrypt(-2115758437771169435L)).
                                        replace(StringDecryptor.decrypt(-2115758442066136731L),
                                                StringDecryptor.decrypt(-2115758459246005915L)),
                                RespuestaEstadosAutorizacion.class);
                        // Unlike the other cases, this returns the inner salida field rather than
                        // the wrapper. It returns null when either the wrapper or the list is
                        // missing, so callers receive the list type directly.
                        if (list != null && list.salida != null) {
                            return list.salida;
                        }else {
                            return null;
                        }

                    case RECUPERAR_CATEGORIAS:
                        return gson.fromJson(responseBody, RespuestaCategoria.class);

                    case RECUPERAR_SUB_CATEGORIAS:
                        return gson.fromJson(responseBody, RespuestaSubcategoria.class);

                    // Returned as raw text. It still reaches here only if it passed the
                    // opening-brace check.
                    case MOSTRAR_DETALLE_FAQS:
                        return responseBody;

                    case RECUPERAR_FAQ_SUBCAT:
                        return gson.fromJson(responseBody, RespuestaPreguntas.class);

                    case RECUPERAR_FAQS_HOME:
                        // Shares its response class with RECUPERAR_FAQ_SUBCAT.
                        return gson.fromJson(responseBody, RespuestaPreguntas.class);

                    case RECUPERAR_ESPECIALIDADES:
                        return gson.fromJson(responseBody, RespuestaEspecialidades.class);

                    case RECUPERAR_ESPECIALIDADES_DETALLE:
                        return gson.fromJson(responseBody, RespuestaEspecialidadDetalle.class);

                    case OBTENER_DETALLE:
                        return gson.fromJson(responseBody, RespuestaDetalle.class);

                    case REALIZAR_BUSQUEDA:
                        // Search results are parsed after the same kind of two-step text
                        // replacement, with the edited text written back to responseBody. Calling
                        // parseResponse twice would apply the replacements to already edited text.
                        return gson.fromJson(
                                responseBody = responseBody.replace(
                                        StringDecryptor.decrypt(-2115758600979926683L),
                                        StringDecryptor.decrypt(-2115758811433324187L)).
                                        replace(StringDecryptor.decrypt(-2115758815728291483L),
                                                StringDecryptor.decrypt(-2115758832908160667L)),
                                RespuestaBusqueda.class);

                    case RECUPERAR_FILTRO:
                        // Filter data gets its own first replacement pair and the shared second
                        // pair before being parsed as RespuestaFiltro.
                        return gson.fromJson(
                                responseBody = responseBody.replace(
                                        StringDecryptor.decrypt(-2115758837203127963L),
                                        StringDecryptor.decrypt(-2115759047656525467L)).
                                        replace(StringDecryptor.decrypt(-2115759051951492763L),
                                                StringDecryptor.decrypt(-2115759069131361947L)),
                                RespuestaFiltro.class);

                    case OBTENER_PRODUCTOS:
                        return gson.fromJson(responseBody, RespuestaObtenerProductos.class);

                    case OBTENER_POLIZAS_PRODUCTO:
                        return gson.fromJson(responseBody, RespuestaObtenerPolizasProductos.class);

                    case OBTENER_AUTORIZACIONES:
                        return gson.fromJson(responseBody, RespuestaObtenerAutorizaciones.class);

                    case AUTORIZACIONES_ALTA_COMENT:
                        // GeneralResult is the shared class for plain acknowledgement responses
                        // here, also used by the visit-comment and contact-data cases.
                        return gson.fromJson(responseBody, GeneralResult.class);

                    case OBTENER_DATOS_POLIZA:
                        return gson.fromJson(responseBody, RespuestaDatosPoliza.class);

                    case OBTENER_RECIBOS_UNICOS:
                        return gson.fromJson(responseBody, RespuestaRecibosVirtual.class);
                    // Individual receipts have their own class, distinct from the single-receipt
                    // case above.
                    case OBTENER_RECIBOS_INDIVIDUALES:
                        return gson.fromJson(responseBody, RespuestaReciboIndividualVirtual.class);

                    case GET_PREGUNTAS_USUARIO:
                        return gson.fromJson(responseBody, RespuestaConsultas.class);

                    case MOSTRAR_CONT_VISITAS:
                        return gson.fromJson(responseBody, RespuestaAsistenciasMedicas.class);

                    case CARGA_LISTA_NOTIFICACIONES:
                        return gson.fromJson(responseBody, RespuestaNotificaciones.class);

                    case CARGA_NOTIFICACION:
                        return gson.fromJson(responseBody, RespuestaNotificacion.class);
                    // These four types return the body text untouched. Each still needs a '{'
                    // first character to get past the gate.
                    case MARCA_NOTIFICACIONES:
                        return responseBody;

                    case ELIMINA_NOTIFICACIONES:
                        return responseBody;

                    case VISIBILIDAD_FUNCIONALIDADES_ASEGURADO:
                        return responseBody;

                    case VISIBILIDAD_FUNCIONALIDADES_TOMADOR:
                        return responseBody;

                    case OBTENER_MOTIVOS:
                        return gson.fromJson(responseBody, RespuestaMotivos.class);

                    case INSERT_PREGUNTA:
                        return gson.fromJson(responseBody, RespuestaNuevaConsulta.class);

                    case CONSULTA_DATOS_PERSONALES:
                        return gson.fromJson(responseBody, RespuestaDatosPersonales.class);

                    case CONSULTA_FAVORITOS:
                        return gson.fromJson(responseBody, RespuestaListaFavoritos.class);

                    case SOLICITAR_REESTAMPACION:
                        return gson.fromJson(responseBody, RespuestaReestampacion.class);

                    case AUTENTICAR_GIT_DOC:
                        return gson.fromJson(responseBody, RespuestaAutenticarDoc.class);

                    // Exempt from the gate, so a non-JSON download body, and even a null one, is
                    // returned as is.
                    case DESCARGA_DOCUMENTOS_GIT_DOC:
                        return responseBody;

                    case OBTENER_DOCUMENTACION:
                        // RespuestaObtenerDoc also serves OBTENER_DOCUMENTOS_GIT_DOC and
                        // OBTENER_DOCUMENTACIONV2.
                        return gson.fromJson(responseBody, RespuestaObtenerDoc.class);

                    case DESCARGAR_DOCUMENTACION:
                        return responseBody;

                    case OBTENER_DOCUMENTOS_GIT_DOC:
                        return gson.fromJson(responseBody, RespuestaObtenerDoc.class);

                    case OBTENER_PRESTACIONES:
                        return gson.fromJson(responseBody, RespuestaObtenerPrestaciones.class);

                    case OBTENER_AUTORIZACIONES_FRECUENTES:
                        return gson.fromJson(responseBody, RespuestaAutorizacionesFrecuentes.class);

                    // Insert and delete of a favourite both parse into RespuestaEstadoFavorito.
                    case INSERT_FAVORITO:
                        return gson.fromJson(responseBody, RespuestaEstadoFavorito.class);

                    case DELETE_FAVORITO:
                        return gson.fromJson(responseBody, RespuestaEstadoFavorito.class);

                    case AUTENTICAR_USUARIO:
                        // Unlike LOGIN_USUARIOV2, this path touches neither the User singleton nor
                        // the application object.
                        RespuestaAutenticar resultado = gson.fromJson(responseBody, RespuestaAutenticar.class);
                        // The token is replaced only when the response carries a non-empty one, so
                        // a failed authentication leaves any earlier SessionManager.token in
                        // place.
                        if (resultado != null && AppUtils.isNotEmpty(resultado.Token)) {
                            StringDecryptor.decrypt(-2115759073426329243L);
                            StringDecryptor.decrypt(-2115759124965936795L);
                            SessionManager.token = resultado.Token;
                        }
                        // Returned whether or not a token was stored; a null here means Gson
                        // produced no object.
                        return resultado;

                    case VALIDAR_CODIGO_PIN:
                        return gson.fromJson(responseBody, RespuestaPin.class);

                    case VALIDAR_REGISTRO_USUARIO:
                        return gson.fromJson(responseBody, RespuestaValidaRegistro.class);

                    case VALIDAR_REGISTRO_USUARIO_PYME:
                        // The business registration check shares its response class with the
                        // individual one.
                        return gson.fromJson(responseBody, RespuestaValidaRegistro.class);

                    case CONSULTA_COMENTARIOS_VISITAS:
                        return gson.fromJson(responseBody, RespuestaComentaioVisitas.class);

                    case DELETE_COMENTARIOS_VISITAS:
                        return gson.fromJson(responseBody, GeneralResult.class);

                    case INSERTAR_COMENTARIOS_VISITAS:
                        return gson.fromJson(responseBody, GeneralResult.class);

                    case UPDATE_COMENTARIOS_VISITAS:
                        return gson.fromJson(responseBody, GeneralResult.class);

                    case UPDATE_IMAGEN_USUARIO:
                        StringDecryptor.decrypt(-2115758463540973211L);
                        StringDecryptor.decrypt(-2115758515080580763L);
                        // The body is returned as text rather than parsed.
                        return responseBody;

                    case OBTENER_RECIBOS_UNICOS_INDIVIDUALES:
                        return gson.fromJson(responseBody, RespuestaRecibosNoSalud.class);

                    case OBTENER_RECIBOS:
                        return gson.fromJson(responseBody, RespuestaRecibos.class);

                    case OBTENER_RECIBOS_IMPAGADOS:
                        return gson.fromJson(responseBody, RespuestaRecibosImpagados.class);

                    case OBTENER_RECIBOS_IMPAGADOS_RAMO:
                        // Both unpaid-receipt queries, general and by branch, parse into
                        // RespuestaRecibosImpagados.
                        return gson.fromJson(responseBody, RespuestaRecibosImpagados.class);

                    case CAMBIO_DATOS_CONTACTO:
                        return gson.fromJson(responseBody, GeneralResult.class);

                    case OBTENER_BANNERS_APP:
                        return gson.fromJson(responseBody, ResponseBanner.class);

                    case ALTA_CITA:
                        // Appointment creation and change share ResultadoRegistro2 with the
                        // password reset and update cases below.
                        return gson.fromJson(responseBody, ResultadoRegistro2.class);

                    case CONSULTA_CITAS:
                        return gson.fromJson(responseBody, RespuestaConsultaCitas.class);

                    case MODIFICACION_CITA:
                        return gson.fromJson(responseBody, ResultadoRegistro2.class);

                    case CONSULTAR_LICENCIAS_DEPORTIVAS:
                        return gson.fromJson(responseBody, RespuestaConsultaLicenciasDeportivas.class);

                    case ACTUALIZAR_IMAGEN_LICENCIA:
                        return gson.fromJson(responseBody, RespuestaActualizarImagenLicencia.class);

                    case ALTA_PARTE_ACCIDENTE:
                        return gson.fromJson(responseBody, RespuestaAltaParteAccidente.class);

                    case CONSULTA_PARTES_LICENCIA:
                        return gson.fromJson(responseBody, RespuestaConsultaPartesLicencia.class);

                    case ENVIAR_PARTE_ACCIDENTE:
                        return gson.fromJson(responseBody, RespuestaEnviarParteAccidente.class);

                    case ACTUALIZAR_DATOS_LICENCIA:
                        return gson.fromJson(responseBody, RespuestaActualizarDatosLicencia.class);

                    case BORRAR_IMAGEN_LICENCIA:
                        return gson.fromJson(responseBody, RespuestaBorrarImagenLicencia.class);

                    case VALIDAR_VOLANTE:
                        // Parses into the V2 class RespuestaValidacionVolante2.
                        return gson.fromJson(responseBody, RespuestaValidacionVolante2.class);

                    case SOLICITAR_AUTORIZACION:
                        return gson.fromJson(responseBody, RespuestaSolicitarAutorizacion.class);

                    case OBTENER_AUTORIZACIONES_PRESCRIPCIONES:
                        return gson.fromJson(responseBody, RespuestaObtenerAutorizacionesPrescripciones.class);

                    case DESCARGA_VOLANTES:
                        return gson.fromJson(responseBody, RespuestaDescargaVolantes.class);

                    case OBTENER_TARJETAS_SOLICITUDES:
                        StringDecryptor.decrypt(-2115759228045151899L);
                        StringDecryptor.decrypt(-2115759279584759451L);
                        return gson.fromJson(responseBody, RespuestaObtenerTarjetasSolicitudes.class);

                    case SOLICITAR_AUTORIZACION_COMUNICADO:
                        return gson.fromJson(responseBody, RespuestaSolicitarAutorizacion.class);

                    case SOLICITAR_TARJETA:
                        return gson.fromJson(responseBody, RespuestaSolicitarTarjeta.class);

                    case OBTENER_COPAGOS:
                        return gson.fromJson(responseBody, RespuestaCopagos.class);

                    case INSERT_SOLICITUD_CAMBIO_DATOS_PERSONALES:
                        return gson.fromJson(responseBody, RespuestaBasica.class);

                    case CONSULTA_ULTIMA_ACTIVIDAD_DOCTOR_VIRTUAL:
                        return gson.fromJson(responseBody, RespuestaUltimasConsultasDrVirtual.class);

                    case CONSULTA_ULTIMA_ACTIVIDAD_AUTORIZACIONES:
                        return gson.fromJson(responseBody, RespuestaUltimaAutorizacion.class);

                    case CONSULTA_ULTIMA_ACTIVIDAD_RECIBOS:
                        // The latest-activity receipts view reuses RespuestaRecibos, just as the
                        // latest-activity cards view reuses the card-request class.
                        return gson.fromJson(responseBody, RespuestaRecibos.class);

                    case CONSULTA_ULTIMA_ACTIVIDAD_TARJETAS:
                        return gson.fromJson(responseBody, RespuestaObtenerTarjetasSolicitudes.class);

                    case SOLICITAR_AUTORIZACION_DOCUMENTOV2:
                        return gson.fromJson(responseBody, RespuestaSolicitarAutorizacion.class);

                    // Returned raw, but unlike DESCARGAR_DOCUMENTACION this type is not exempt
                    // from the gate, so it arrives only when the body starts with '{'.
                    case DESCARGAR_DOCUMENTACIONV2:
                        return responseBody;

                    case OBTENER_DOCUMENTACIONV2:
                        return gson.fromJson(responseBody, RespuestaObtenerDoc.class);

                    case CONSULTA_CONT_VISITAS_V2:
                        return gson.fromJson(responseBody, RespuestaAsistenciasMedicasV2.class);

                    case OBTENER_REALIZADORES_RECOMENDADOS:
                        return gson.fromJson(responseBody, RespuestaRealizadoresRecomendados.class);

                    case ACTUALIZAR_REALIZADOR:
                        return gson.fromJson(responseBody, RespuestaActualizarRealizador.class);

                    case ACTUALIZA_APP:
                        return gson.fromJson(responseBody, DatosActualizacion2.class);

                    case OBTENER_TARJETAS_SOLICITUDES_V2:
                        // The V2 card query reuses the original card-request class.
                        return gson.fromJson(responseBody, RespuestaObtenerTarjetasSolicitudes.class);

                    case CONSULTA_COBERTURAS_ESPECIALES:
                        // Special coverage data is handed back as text for the caller to
                        // interpret.
                        return responseBody;

                    case OBTENER_DELEGACION:
                        return gson.fromJson(responseBody, RespuestaObtenerDelegacion2.class);

                    case OBTENER_DETALLE_CENTRO:
                        return gson.fromJson(responseBody, RespuestaObtenerCentro2.class);

                    case CONSULTA_VOLANTE_ESPECIALIDAD:
                        return gson.fromJson(responseBody, RespuestaConsultaVolanteEspecialidad.class);

                    case OBTENER_INFORMACION_CENTRO:
                        return gson.fromJson(responseBody, InfoCentroExtra2.class);

                    case OBTENER_COPAGOS_V2:
                        return gson.fromJson(responseBody, RespuestaCopagos.class);

                    case CONSULTA_ACTUALIZACION_FAQS_COMPLETA:
                        return gson.fromJson(responseBody, RespuestaActualizacionFAQS.class);

                    case CONSULTA_ACTUALIZACION_OFICINAS:
                        return gson.fromJson(responseBody, RespuestaActualizacionOficinas.class);

                    case INSERTA_FICHERO_MIS_VISITAS:
                        return gson.fromJson(responseBody, RespuestaBasica.class);

                    // The third type exempt from the gate, so any body text reaches the caller
                    // unchanged.
                    case DESCARGA_FICHERO_MIS_VISITAS:
                        return responseBody;

                    case ELIMINA_FICHERO_MIS_VISITAS:
                        return gson.fromJson(responseBody, RespuestaBasica.class);

                    case RESTABLECER_PASSWORD:
                        // Password reset and password update both parse into ResultadoRegistro2.
                        return gson.fromJson(responseBody, ResultadoRegistro2.class);

                    case ACTUALIZAR_PASSWORD:
                        return gson.fromJson(responseBody, ResultadoRegistro2.class);

                    // Any RequestType without its own case lands here, so a newly added type
                    // yields null until a case is written for it.
                    default:
                        return null;
                }
            } catch (JsonSyntaxException e) {
                return null;
            }
        } else {
            // Reached when the gate rejects the body, for example an empty string or a body
            // starting with '[' for a non-download type.
            return null;
        }

    }
}
