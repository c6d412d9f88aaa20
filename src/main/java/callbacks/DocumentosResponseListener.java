package callbacks;

public class DocumentosResponseListener {

    public DocumentosResponseListener() {
    }

    public DocumentosResponseListener(fennorix.virtual.DocumentosFragment p0, java.util.ArrayList p1, java.util.ArrayList p2, java.util.List p3, int p4) {
    }
}
