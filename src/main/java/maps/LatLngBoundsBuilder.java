package maps;

public class LatLngBoundsBuilder {

    public void include(com.google.android.gms.maps.model.LatLng p0) {
    }
}
