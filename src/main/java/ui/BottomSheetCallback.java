package ui;

public class BottomSheetCallback {

    public static Object log(Object p0, int p1, String p2) {
        return null;
    }
}
