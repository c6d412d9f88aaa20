package remote;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Bundle helpers of the remote map delegates: the map's own saved state travels under one key,
 * so it is copied between the fragment's bundle and the bundle the delegate sees.
 */
public class BundleUtil {
    static final String MAP_STATE = "MapOptions";

    /** Copies the map's saved state (if any) from one bundle to the other; null bundles are skipped. */
    public static void copyBundle(Bundle from, Bundle to) {
        if (from == null || to == null) {
            return;
        }
        Parcelable state = from.getParcelable(MAP_STATE);
        if (state != null) {
            to.putParcelable(MAP_STATE, state);
        }
    }

    /** Puts value under key, with the map classes' class loader set on the bundle. */
    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        bundle.setClassLoader(BundleUtil.class.getClassLoader());
        bundle.putParcelable(key, value);
    }
}
