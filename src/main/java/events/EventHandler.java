package events;

public class EventHandler {

    public EventHandler() {
    }

    public EventHandler(fennorix.virtual.Autorizaciones.ItemViewHolder p0, base.AppContext p1, fennorix.virtual.Respuestas.AutorizacionPrescripcion p2, int p3, boolean p4) {
    }
}
