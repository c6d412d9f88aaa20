package app.maps.bridge;

public class InfoWindowClickListener {
}
