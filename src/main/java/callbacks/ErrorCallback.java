package callbacks;

public interface ErrorCallback {

    void onError(Exception e);
}
