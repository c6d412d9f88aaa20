package sheets;

public class BottomSheetCallback {

    public static boolean isSupported(int p0) {
        return false;
    }
}
