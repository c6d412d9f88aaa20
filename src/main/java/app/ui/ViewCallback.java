package app.ui;

/** Told when a {@link ViewDelegate} has created its delegate. */
public interface ViewCallback {
    void onDelegateCreated(Object delegate);
}
