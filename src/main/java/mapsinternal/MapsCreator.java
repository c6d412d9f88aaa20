package mapsinternal;

public class MapsCreator {

    public static Object createFragmentDelegate(app.ui.ObjectWrapper p0) {
        return null;
    }

    public static Object createStreetViewView(app.ui.ObjectWrapper p0, com.google.android.gms.maps.StreetViewPanoramaOptions p1) {
        return null;
    }

    public mapsinternal.MapFragmentRemoteDelegate newMapFragmentDelegate(app.ui.ResponseCallback p0) {
        return null;
    }

    public mapsinternal.MapViewRemoteDelegate newMapViewDelegate(app.ui.ResponseCallback p0, com.google.android.gms.maps.GoogleMapOptions p1) {
        return null;
    }
}
