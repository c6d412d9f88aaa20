package app.maps.bridge;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;

/** Sets up the maps library for the given context before its first map is made. */
public class MapsBootstrap {
    public static void initialize(Context context) {
        MapsInitializer.initialize(context);
    }
}
