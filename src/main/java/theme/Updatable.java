package theme;

/** Something that refreshes itself when the broadcast it waits for arrives. */
public interface Updatable {
    void update();
}
