package compat;

public class ViewCompat {
    public static java.util.WeakHashMap viewMap;
}
