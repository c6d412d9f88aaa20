package app.maps.bridge;

public class StreetViewDelegateImpl {

    public StreetViewDelegateImpl() {
    }

    public StreetViewDelegateImpl(android.view.ViewGroup p0, remote.StreetViewViewBuilder p1) {
    }

    public static Object onReady() {
        return null;
    }
}
