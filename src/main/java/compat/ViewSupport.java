package compat;

import java.util.WeakHashMap;

/** Another name of {@link ViewCompat}'s view registry. */
public class ViewSupport {
    public static final WeakHashMap viewMap = ViewCompat.viewMap;
}
