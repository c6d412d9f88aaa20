package app.maps.bridge;

public class CancelableCallback {
}
