package callbacks;

public class DelegacionCallback {

    public DelegacionCallback() {
    }

    public DelegacionCallback(fennorix.virtual.Home.TarjetasFragment p0, int p1, android.widget.TextView p2, android.widget.TextView p3, android.widget.LinearLayout p4) {
    }
}
