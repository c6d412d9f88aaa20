package appcontext;

import android.content.Context;

/** Holds the application context, set once when the application starts. */
public final class ContextHolder {

    private static Context context;

    private ContextHolder() {
    }

    public static void init(Context applicationContext) {
        context = applicationContext;
    }
}
