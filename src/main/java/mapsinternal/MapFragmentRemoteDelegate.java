package mapsinternal;

public class MapFragmentRemoteDelegate {
}
