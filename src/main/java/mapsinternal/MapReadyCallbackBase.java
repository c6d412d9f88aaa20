package mapsinternal;

public abstract class MapReadyCallbackBase {

    public abstract void onMapReady(mapsinternal.GoogleMapDelegate markerDelegate);
}
