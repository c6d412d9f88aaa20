package app.ui;

/**
 * Hosts a delegate that is created once it can be; the delegate told to the listener is kept, and
 * {@link #getDelegate()} gives it (null until then).
 */
public abstract class DelegateHost implements DelegateReadyCallback {
    private Object delegate;

    public abstract void setCreatedListener(CreatedListener createdListener);

    public Object getDelegate() {
        return delegate;
    }

    @Override
    public void onDelegateReady(Object delegate) {
        this.delegate = delegate;
    }
}
