package callbacks;

public class CenterDetailCallback {

    public CenterDetailCallback() {
    }

    public CenterDetailCallback(int p0, fennorix.virtual.Home.HomeDeportivasActivity p1) {
    }
}
