package xmlmodel;

public class IndexedCallback {

    public IndexedCallback() {
    }

    public IndexedCallback(fennorix.virtual.Home.FrequentAuthCallback p0, java.util.List<fennorix.virtual.Respuestas.TipoPrestaciones> p1, int p2, int p3) {
    }
}
