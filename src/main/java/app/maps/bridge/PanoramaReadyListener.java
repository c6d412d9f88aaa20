package app.maps.bridge;

public class PanoramaReadyListener {
}
