package markers;

public class MarkerBuilder {
    public com.google.android.gms.maps.model.MarkerOptions options;

    public MarkerBuilder() {
    }

    public MarkerBuilder(int p0) {
    }

    public void icon(mapmodel.BitmapDescriptor p0) {
    }

    public Object position(com.google.android.gms.maps.model.LatLng p0) {
        return null;
    }

    public void snippet(String p0) {
    }

    public void title(String p0) {
    }
}
