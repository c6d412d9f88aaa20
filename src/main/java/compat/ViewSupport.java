package compat;

public class ViewSupport {
    public static java.util.WeakHashMap viewMap;
}
