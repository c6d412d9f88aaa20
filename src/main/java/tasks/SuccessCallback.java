package tasks;

public interface SuccessCallback {

    void onSuccess(Object obj);
}
