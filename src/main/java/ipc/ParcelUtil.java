package ipc;

public class ParcelUtil {

    public static void writeBinder(android.os.Parcel p0, app.maps.bridge.MapReadyCallback p1) {
    }

    public static void writeBinder(android.os.Parcel p0, app.ui.ObjectWrapper p1) {
    }

    public static void writeParcelable(android.os.Parcel p0, android.os.Bundle p1) {
    }

    public static void writeParcelable(android.os.Parcel p0, com.google.android.gms.maps.GoogleMapOptions p1) {
    }
}
