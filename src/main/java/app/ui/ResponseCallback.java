package app.ui;

public class ResponseCallback {

    public ResponseCallback() {
    }

    public ResponseCallback(android.view.View p0) {
    }

    public ResponseCallback(Object p0) {
    }

    public ResponseCallback(android.app.Activity p0) {
    }

    public ResponseCallback(android.content.Context p0) {
    }

    public static Object asInterface(android.os.IBinder p0) {
        return null;
    }

    public static Object unwrap(app.ui.AnimationListener p0) {
        return null;
    }
}
