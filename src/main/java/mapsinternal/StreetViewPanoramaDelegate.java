package mapsinternal;

public class StreetViewPanoramaDelegate {

    public StreetViewPanoramaDelegate() {
    }

    public StreetViewPanoramaDelegate(android.os.IBinder p0, String p1) {
    }
}
