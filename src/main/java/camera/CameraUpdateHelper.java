package camera;

public class CameraUpdateHelper {

    public static app.transition.CompatWrapper centerOn(com.google.android.gms.maps.model.LatLng p0, float p1) {
        return null;
    }

    public static Object fitBounds(com.google.android.gms.maps.model.LatLngBounds p0, int p1) {
        return null;
    }
}
