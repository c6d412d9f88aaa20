package markers;

public class MarkerOptions2 {
    public Object fragment;
    public com.google.android.gms.maps.model.MarkerOptions markerOptions;
    public Object refreshLayout;

    public MarkerOptions2() {
    }

    public MarkerOptions2(int p0) {
    }

    public void icon(mapmodel.BitmapDescriptor p0) {
    }

    public void position(com.google.android.gms.maps.model.LatLng p0) {
    }

    public void snippet(String p0) {
    }

    public void title(String p0) {
    }
}
