package mapsipc;

public class ParcelHelper {
    public static int INIT;

    public static Object readTyped(android.os.Parcel p0, android.os.Parcelable.Creator p1) {
        return null;
    }

    public static void writeStrongInterface(android.os.Parcel p0, app.ui.ResponseCallback p1) {
    }

    public static void writeTyped(android.os.Parcel p0, com.google.android.gms.maps.model.MarkerOptions p1) {
    }
}
