package app.location;

public class LocationApiProvider {
    public static com.google.android.gms.common.api.Api API;
}
