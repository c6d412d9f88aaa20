package mapmodel;

public class LatLngBoundsBuilder {

    public static Object build() {
        return null;
    }

    public void include(com.google.android.gms.maps.model.LatLng p0) {
    }
}
