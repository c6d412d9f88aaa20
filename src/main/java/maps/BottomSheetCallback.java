package maps;

import app.transition.CompatWrapper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Camera updates for the app's maps. The wrapper's target is the remote camera-update object
 * that the map delegate receives (moveCamera, or animateCamera with a callback).
 */
public class BottomSheetCallback {

    /** Centres the camera on latLng at the given zoom level, through play-services-maps. */
    public static CompatWrapper newLatLngZoom(LatLng latLng, float zoom) {
        return new CompatWrapper(CameraUpdateFactory.newLatLngZoom(latLng, zoom).zzb());
    }
}
