package compat;

import java.util.WeakHashMap;

/** Another name of {@link ViewCompat}'s view registry. */
public class ViewTransitionHelper {
    public static final WeakHashMap transitionNames = ViewCompat.viewMap;
}
