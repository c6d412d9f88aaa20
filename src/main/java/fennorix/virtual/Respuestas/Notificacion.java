package fennorix.virtual.Respuestas;

import fennorix.virtual.Notificaciones.NotificacionPush;
import fennorix.virtual.Utils.AppUtils;
import java.text.DateFormat;
import java.util.Date;

public class Notificacion {
    public NotificacionPush dataFirebase;
    public String descripcion;
    public String descripcionApp;
    public boolean espush;
    public String fecha;
    public String id;
    public boolean indObligatorio;
    public String leida;
    public String titulo;

    public Notificacion() {
    }

    public Notificacion(String id, String titulo, String descripcionApp, boolean espush, NotificacionPush dataFirebase) {
        this.id = id;
        this.titulo = titulo;
        this.descripcionApp = descripcionApp;
        this.descripcion = descripcionApp; // the inbox's row shows it (RecyclerAdapterHolder), the detail descripcionApp
        this.espush = espush;
        this.dataFirebase = dataFirebase;
        this.leida = strings.StringDecryptor.decrypt(-2116636436460654235L); // unread, as the inbox's unread tab reads it
    }

    /**
     * The date to show: a push shows its arrival day, a server notification the date part of fecha.
     */
    public String getFecha() {
        if (espush && dataFirebase != null) {
            return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(dataFirebase.fecha));
        }
        return AppUtils.datePart(fecha);
    }
}
