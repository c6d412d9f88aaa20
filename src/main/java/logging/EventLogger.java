package logging;

public class EventLogger {
    public com.google.android.gms.common.api.GoogleApiClient apiClient;
    public Object clock;
    public android.content.Context context;
    public boolean logAndroidId;
    public Object logSampler;
    public int logSource;
    public Object logSourceName;
    public String packageName;
    public int packageVersionCode;
    public Object qosTier;
    public String uploadAccountName;
}
