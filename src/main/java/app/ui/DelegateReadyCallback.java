package app.ui;

/** Another name of {@link CreatedListener}. */
public interface DelegateReadyCallback extends CreatedListener {
}
