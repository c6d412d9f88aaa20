package compat;

public class ViewTransitionHelper {
    public static java.util.WeakHashMap transitionNames;
}
