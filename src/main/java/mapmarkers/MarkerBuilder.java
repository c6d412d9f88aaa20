package mapmarkers;

public class MarkerBuilder {

    public MarkerBuilder() {
    }

    public MarkerBuilder(int p0) {
    }

    public void icon(mapmodel.MarkerIcon p0) {
    }

    public void position(com.google.android.gms.maps.model.LatLng p0) {
    }

    public void snippet(String p0) {
    }

    public void title(String p0) {
    }
}
