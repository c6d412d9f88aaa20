package mlkit;

public class VisionEntry {

    public static Object getInstance() {
        return null;
    }
}
