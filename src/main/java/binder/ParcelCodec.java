package binder;

public class ParcelCodec {
    public static int initMarker;

    public static void writeBinder(android.os.Parcel p0, app.maps.bridge.CancelableCallbackStub p1) {
    }

    public static void writeBinder(android.os.Parcel p0, com.google.android.gms.dynamic.IObjectWrapper p1) {
    }
}
