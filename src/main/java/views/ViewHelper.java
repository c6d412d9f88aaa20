package views;

public class ViewHelper {
    public static java.util.WeakHashMap viewMap;
}
