package binder;

/** The parcel codec of the remote calls; reading initMarker makes sure it is set up. */
public final class ParcelCodec {
    public static final int initMarker = 0;

    private ParcelCodec() {
    }
}
