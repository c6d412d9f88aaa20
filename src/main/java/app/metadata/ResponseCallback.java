package app.metadata;

public class ResponseCallback {
    public static java.util.List RESPONSE_CALLBACK_TAGS;
}
