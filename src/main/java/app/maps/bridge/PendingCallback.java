package app.maps.bridge;

public class PendingCallback {
}
