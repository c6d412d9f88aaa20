package app.maps.bridge;

public class StreetViewReadyCallback {
}
