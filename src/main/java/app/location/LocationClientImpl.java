package app.location;

import com.google.android.gms.common.api.internal.r_2;

/**
 * Declares no members. All behaviour comes from the superclass.
 */
public final class LocationClientImpl extends r_2 {
}
