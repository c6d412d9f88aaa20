package location;

public class LocationApis {
    public static com.google.android.gms.common.api.Api API;
}
