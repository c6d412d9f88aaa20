package app.views;

public class ViewRegistry {
    public static java.util.WeakHashMap viewMap;
}
