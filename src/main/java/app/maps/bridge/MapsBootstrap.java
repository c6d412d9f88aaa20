package app.maps.bridge;

public class MapsBootstrap {

    public static void initialize(android.app.Activity p0) {
    }

    public static void initialize(android.content.Context p0) {
    }
}
