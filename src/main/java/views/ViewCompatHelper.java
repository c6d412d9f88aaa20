package views;

import java.util.WeakHashMap;

/** The transition names given to views, by view; entries go away with their views. */
public class ViewCompatHelper {
    public static final WeakHashMap transitionNames = new WeakHashMap();
}
