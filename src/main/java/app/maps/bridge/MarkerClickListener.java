package app.maps.bridge;

public class MarkerClickListener {
}
