package app.ui;

public class ObjectWrapper {

    public ObjectWrapper() {
    }

    public ObjectWrapper(android.view.LayoutInflater p0) {
    }

    public ObjectWrapper(android.view.ViewGroup p0) {
    }

    public ObjectWrapper(android.app.Activity p0) {
    }

    public ObjectWrapper(android.content.Context p0) {
    }

    public static app.ui.IObjectWrapper fromBinder(android.os.IBinder p0) {
        return null;
    }

    public static Object unwrap(app.ui.IObjectWrapper p0) {
        return null;
    }
}
