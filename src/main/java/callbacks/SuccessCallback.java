package callbacks;

public interface SuccessCallback {

    void onLocationResult(Object obj);
}
