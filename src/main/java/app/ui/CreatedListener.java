package app.ui;

/** Told when a {@link DelegateHost} has its delegate ready. */
public interface CreatedListener {
    void onDelegateReady(Object delegate);
}
