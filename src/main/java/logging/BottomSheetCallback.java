package logging;

public class BottomSheetCallback {

    public static void log(Object p0, int p1, String p2) {
    }

    public static void log(Object p0, int p1, String p2, String p3) {
    }
}
