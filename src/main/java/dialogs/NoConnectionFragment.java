package dialogs;

public class NoConnectionFragment {
    public static android.content.Context context;
    public static Object loadingDialog;

    public static Object x(int p0) {
        return null;
    }
}
