package android.support.v4.media.session;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import mapsinternal.MapsCreator;

/**
 * A holder of the app's own outlined static helpers under a short name (no library class):
 * text casing, pixel colour conversion, small checks, the maps creator, and the safe-parcel
 * reads of the sign-in parcel creator (handed on to SafeParcelReader).
 */
public final class a_2 {

    private a_2() {
    }

    // ---- text ----

    /** The text with its first letter in upper case and the rest in lower case. */
    public static String b(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    /** Each word of the text with its first letter in upper case and the rest in lower case. */
    public static String c(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isWhitespace(ch)) {
                wordStart = true;
                sb.append(ch);
            } else if (wordStart) {
                sb.append(Character.toUpperCase(ch));
                wordStart = false;
            } else {
                sb.append(Character.toLowerCase(ch));
            }
        }
        return sb.toString();
    }

    /** True when the text is not empty and holds only digits. */
    public static boolean y(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True when there is no entry. */
    public static boolean x(String[] values) {
        return values == null || values.length == 0;
    }

    // ---- colour ----

    private static int clamp(float v) {
        return v < 0 ? 0 : (v > 255 ? 255 : Math.round(v));
    }

    private static int argb(int r, int g, int b) {
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /** YCbCr (JPEG) to ARGB. */
    public static int f(int y, byte cb, byte cr) {
        float u = (cb & 0xFF) - 128.0f;
        float v = (cr & 0xFF) - 128.0f;
        return argb(clamp(y + 1.402f * v), clamp(y - 0.344136f * u - 0.714136f * v), clamp(y + 1.772f * u));
    }

    /** CMYK to ARGB. */
    public static int g(int c, int m, int y, int k) {
        int white = 255 - k;
        return argb((255 - c) * white / 255, (255 - m) * white / 255, (255 - y) * white / 255);
    }

    // ---- maps ----

    /** The creator of the map and street-view delegates. */
    public static MapsCreator b0(Context context) throws com.google.android.gms.common.GooglePlayServicesNotAvailableException {
        return new MapsCreator(context);
    }

    // ---- safe-parcel reads ----

    public static int W(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int H(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long I(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean D(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String o(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static <T extends Parcelable> T n(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> r(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static void M(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void t(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
