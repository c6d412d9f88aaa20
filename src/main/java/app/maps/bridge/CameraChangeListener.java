/*
 * Callback contract that receives the map's new CameraPosition after each camera change.
 */
package app.maps.bridge;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraChangeListener {
    void onCameraChange(CameraPosition cameraPosition);
}
