package app.maps.bridge;

import fennorix.virtual.Utils.AppUtils;

import java.util.LinkedHashMap;

/**
 * The parameter maps of the app's SOAP requests: each factory puts the values its caller passes,
 * in order, under the names the callers give them (SessionManager.addParams sends them in that
 * order, and adds the token where the endpoint needs one). The trailing int of most requests is
 * the app's code.
 * The class is also the base of the pixel writers in app.pixel (writePixel).
 */
public abstract class RequestParams {

    static final String APP_CODE = "appCode";

    /** The app's own authentication (AUTENTICAR_USUARIO): the app's code. */
    public static LinkedHashMap<String, Object> authenticationParams() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put(APP_CODE, AppUtils.appCode);
        return params;
    }

    public static LinkedHashMap<String, Object> create() {
        return authenticationParams();
    }

    public static LinkedHashMap<String, Object> newParams() {
        return authenticationParams();
    }

    /** A user's login (LOGIN_USUARIOV2): the app's code, the user name and the password digest. */
    public static LinkedHashMap<String, Object> loginParams(int code, String userName, String passwordDigest) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put(APP_CODE, code);
        params.put("userName", userName);
        params.put("password", passwordDigest);
        return params;
    }

    public static LinkedHashMap<String, Object> buildLogin(int code, String userName, String passwordDigest) {
        return loginParams(code, userName, passwordDigest);
    }

    public static LinkedHashMap<String, Object> encode(int code, String userName, String passwordDigest) {
        return loginParams(code, userName, passwordDigest);
    }

    /** The rating and comment of an authorization (AUTORIZACIONES_ALTA_COMENT). */
    public static LinkedHashMap<String, Object> buildCommentParams(String comment, Integer codRegPrestacion, Integer codPaciente, int rating, int code) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("COMENTARIO", comment);
        params.put("COD_REG_PRESTACION", codRegPrestacion);
        params.put("COD_PACIENTE", codPaciente);
        params.put("COD_OPINION", rating);
        params.put(APP_CODE, code);
        return params;
    }

    /** A speciality's detail text. */
    public static LinkedHashMap<String, Object> forSpeciality(int idEspecialidad) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("IdEspecialidad", idEspecialidad);
        return params;
    }

    /** A policy's documents (OBTENER_DOCUMENTACIONV2). */
    public static LinkedHashMap<String, Object> build(String poliza, String orden, String codCliente, String colectivo, String nif, String codProducto, int code) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("POLIZA", poliza);
        params.put("ORDEN", orden);
        params.put("COD_CLIENTE", codCliente);
        params.put("COLECTIVO", colectivo);
        params.put("NIF", nif);
        params.put("codproducto", codProducto);
        params.put(APP_CODE, code);
        return params;
    }

    public static LinkedHashMap<String, Object> buildDocumentacionParams(String poliza, String orden, String codCliente, String colectivo, String nif, String codProducto, int code) {
        return build(poliza, orden, codCliente, colectivo, nif, codProducto, code);
    }

    /** The requests about one medical visit, by its invoice stub code. */
    public static LinkedHashMap<String, Object> build(String codTalonFactura) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("CodTalonFactura", codTalonFactura);
        return params;
    }

    public static LinkedHashMap<String, Object> of(String codTalonFactura) {
        return build(codTalonFactura);
    }

    public static LinkedHashMap<String, Object> forTalon(String codTalonFactura) {
        return build(codTalonFactura);
    }

    public static LinkedHashMap<String, Object> buildComentariosVisitas(String codTalonFactura) {
        return build(codTalonFactura);
    }

    /** A file attached to a visit (INSERTA_FICHERO_MIS_VISITAS): the content in Base64 and its name. */
    public static LinkedHashMap<String, Object> forFile(int codTalonFactura, String fileBase64, String fileName, int code) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("CodTalonFactura", codTalonFactura);
        params.put("fichero", fileBase64);
        params.put("nombreFichero", fileName);
        params.put(APP_CODE, code);
        return params;
    }

    /** A user's requests under an app id. */
    public static LinkedHashMap<String, Object> forUser(int idUsuario, int appId) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("IdUsuario", idUsuario);
        params.put("appId", appId);
        return params;
    }

    /** The banners of the app (OBTENER_BANNERS_APP): the screen or platform, the user and the type. */
    public static LinkedHashMap<String, Object> create(int platform, int idUsuario, String type) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("platform", platform);
        params.put("IdUsuario", idUsuario);
        params.put("type", type);
        return params;
    }

    /** Marks a notification as read (MARCA_NOTIFICACIONES). */
    public static LinkedHashMap<String, Object> create(String idUsuario, String idNotificacion) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("IdUsuario", idUsuario);
        params.put("id", idNotificacion);
        return params;
    }

    public static LinkedHashMap<String, Object> markNotification(String idUsuario, String idNotificacion) {
        return create(idUsuario, idNotificacion);
    }

    /** A change of an appointment (MODIFICACION_CITA), with its fields under the Cita names. */
    public static LinkedHashMap<String, Object> build(int idCita, int idUsuario, String fechaCita, String fechaAviso, String notas, Object claveCuadroMedico, String nombreProfesional, int urlProfesional, String especialidad, String nombreCentro, boolean confirmada, int code) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("IdCita", idCita);
        params.put("IdUsuario", idUsuario);
        params.put("FechaCita", fechaCita);
        params.put("FechaAviso", fechaAviso);
        params.put("Notas", notas);
        params.put("ClaveCuadroMedico", claveCuadroMedico);
        params.put("NombreProfesional", nombreProfesional);
        params.put("UrlProfesional", urlProfesional);
        params.put("Especialidad", especialidad);
        params.put("NombreCentro", nombreCentro);
        params.put("Confirmada", confirmada);
        params.put(APP_CODE, code);
        return params;
    }

    public static LinkedHashMap<String, Object> buildModificacionCita(int idCita, int idUsuario, String fechaCita, String fechaAviso, String notas, int claveCuadroMedico, String nombreProfesional, int urlProfesional, String especialidad, String nombreCentro, boolean confirmada, int code) {
        return build(idCita, idUsuario, fechaCita, fechaAviso, notas, claveCuadroMedico, nombreProfesional, urlProfesional, especialidad, nombreCentro, confirmada, code);
    }

    /** The cards of a product (OBTENER_TARJETAS_SOLICITUDES_V2). */
    public static LinkedHashMap<String, Object> build(int idUsuario, int codRamo, int codSubramo, int code) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("IdUsuario", idUsuario);
        params.put("COD_RAMO", codRamo);
        params.put("COD_SUBRAMO", codSubramo);
        params.put(APP_CODE, code);
        return params;
    }

    /** A user's questions (GET_PREGUNTAS_USUARIO). */
    public static LinkedHashMap<String, Object> buildPreguntasUsuario(int idUsuario, int code) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("IdUsuario", idUsuario);
        params.put(APP_CODE, code);
        return params;
    }

    /** A card request (SOLICITAR_TARJETA), with the address and holder it is sent to. */
    public static LinkedHashMap<String, Object> buildCardRequest(String contrato, String digest, int tipCliente, int nroPoliza, int nroOrden, int codigoMotivo, String descripcionMotivo, String contrato2, boolean otraDireccion, boolean otraDireccion2, String direccion, int codPoblacion, String poblacion, int codProvincia, String provincia, String codPostal, String tlfMovil, String nombre, String apellido1, String apellido2, String numTarjeta, int code) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("contrato", contrato);
        params.put("digest", digest);
        params.put("TIP_CLIENTE", tipCliente);
        params.put("NRO_POLIZA", nroPoliza);
        params.put("NRO_ORDEN", nroOrden);
        params.put("codigoMotivo", codigoMotivo);
        params.put("descripcionMotivo", descripcionMotivo);
        params.put("contratoFirmado", contrato2);
        params.put("otraDireccion", otraDireccion);
        params.put("otraDireccionEnvio", otraDireccion2);
        params.put("direccion", direccion);
        params.put("codPoblacion", codPoblacion);
        params.put("poblacion", poblacion);
        params.put("codProvincia", codProvincia);
        params.put("provincia", provincia);
        params.put("codPostal", codPostal);
        params.put("TlfMovil", tlfMovil);
        params.put("Nombre", nombre);
        params.put("Apellido1", apellido1);
        params.put("Apellido2", apellido2);
        params.put("NUM_TARJETA", numTarjeta);
        params.put(APP_CODE, code);
        return params;
    }

    public abstract void writePixel(image.PixelBuffer sed, int[] samples, int x, int y);
}
