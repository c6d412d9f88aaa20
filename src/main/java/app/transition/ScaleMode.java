package app.transition;

/**
 * Defines which side of the start size is used for scaling. */
@SuppressWarnings("unused")
public enum ScaleMode {

    AUTO(0),

    WIDTH(1),

    HEIGHT(2);

    private final int value;

    ScaleMode(int value) {
        this.value = value;
    }

    /**
     * Explicit code from 0 to 2; it stays fixed if constants are reordered.
     */
    public final int getValue() {
        return value;
    }
}
