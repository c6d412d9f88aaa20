package fennorix.virtual.Respuestas;

public class Notificacion {
    public fennorix.virtual.Notificaciones.NotificacionPush dataFirebase;
    public String descripcion;
    public String descripcionApp;
    public boolean espush;
    public String fecha;
    public String id;
    public boolean indObligatorio;
    public String leida;
    public String titulo;
}
