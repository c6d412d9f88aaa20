package app.maps.bridge;

public class InfoWindowAdapter {
}
