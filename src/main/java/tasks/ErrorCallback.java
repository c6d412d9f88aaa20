package tasks;

public interface ErrorCallback {

    void onError(Exception exc);

    void onFailure(Exception ex);
}
