package mapsinternal;

public class GoogleMapDelegate {
}
