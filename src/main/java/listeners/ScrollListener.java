package listeners;

public class ScrollListener {

    public ScrollListener() {
    }

    public ScrollListener(int p0, fennorix.virtual.BuscarMedico.ResultadoBusquedaMedico2Activity p1) {
    }

    public ScrollListener(int p0, fennorix.virtual.BuscarMedico.LoadSuggestionsTask p1) {
    }
}
