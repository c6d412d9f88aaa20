package app.maps.bridge;

public class DialogClickListener2 {

    public DialogClickListener2() {
    }

    public DialogClickListener2(android.view.ViewGroup p0, mapsinternal.MapViewRemoteDelegate p1) {
    }

    public static Object addCallback(app.maps.bridge.PanoramaReadyListener p0) {
        return null;
    }
}
