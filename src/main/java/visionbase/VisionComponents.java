package visionbase;

public class VisionComponents {

    public static Object getInstance() {
        return null;
    }
}
