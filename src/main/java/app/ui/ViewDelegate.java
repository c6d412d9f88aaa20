package app.ui;

/**
 * Creates a delegate that does a view's work once it can; the delegate told to the callback is
 * kept, and {@link #getDelegate()} gives it (null until then).
 */
public abstract class ViewDelegate implements ViewListener {
    private Object delegate;

    public abstract void createDelegate(ViewCallback viewCallback);

    public Object getDelegate() {
        return delegate;
    }

    @Override
    public void onDelegateCreated(Object delegate) {
        this.delegate = delegate;
    }
}
