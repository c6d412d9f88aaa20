package app.views;

import java.util.WeakHashMap;

/** Another name of {@link compat.ViewCompat}'s view registry. */
public class ViewRegistry {
    public static final WeakHashMap viewMap = compat.ViewCompat.viewMap;
}
