package app.ui;

/** Another name of {@link ViewCallback}. */
public interface ViewListener extends ViewCallback {
}
