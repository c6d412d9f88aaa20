package app.maps.bridge;

public class AttachmentsAdapter {

    public AttachmentsAdapter() {
    }

    public AttachmentsAdapter(android.app.Fragment p0, mapsinternal.MapFragmentRemoteDelegate p1) {
    }

    public static Object addCallback(app.maps.bridge.PanoramaReadyListener p0) {
        return null;
    }
}
