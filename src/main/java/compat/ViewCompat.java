package compat;

import java.util.WeakHashMap;

/**
 * The registry of views that the view helpers share, each view weakly held so that it goes when
 * its screen goes. Other names of it: app.views.ViewRegistry, compat.ViewSupport,
 * compat.ViewTransitionHelper.
 */
public class ViewCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
