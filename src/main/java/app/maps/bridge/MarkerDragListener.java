package app.maps.bridge;

public class MarkerDragListener {
}
