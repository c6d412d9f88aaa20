package app.maps.bridge;

import android.content.Context;

/** Another name of {@link MapsBootstrap}. */
public class BottomSheetCallback {
    public static void initialize(Context context) {
        MapsBootstrap.initialize(context);
    }
}
