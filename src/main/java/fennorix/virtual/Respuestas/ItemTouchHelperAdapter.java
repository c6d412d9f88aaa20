package fennorix.virtual.Respuestas;

public interface ItemTouchHelperAdapter {
}
