package mapsipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.maps.zzc;

/** Parcel helpers of the maps interfaces; they hand on to play-services-maps' own codec. */
public class ParcelHelper {
    public static int INIT;

    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return zzc.zza(parcel, creator);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        zzc.zza(parcel, value);
    }

    public static void writeTyped(Parcel parcel, Parcelable value) {
        zzc.zza(parcel, value);
    }
}
