/*
 * Holds one push notification's data: texts, ids, display options and three long time values. It
 * has no methods, so callers read and write the fields directly.
 */
package fennorix.virtual.Notificaciones;

public class NotificacionPush {
    public String accionClick;
    public String color;
    public String datosAccion;
    public String datosExtra;
    public String detalle;
    /**
     * fecha, time and timestamp are separate long fields; nothing here links or converts them.
     */
    public long fecha;
    public String id;
    public String idUsuario;
    public String imagenUrl;
    public String listKey;
    public String mensaje;
    public String messageId;
    public String prioridad;
    public String reference;
    public String statsMode;
    public String tag;
    public long time;
    public long timestamp;
    public String titulo;
    public String type;
    public String url;
    public String userId;
}
