package mapsinternal;

public class MapViewRemoteDelegate {
}
