package app.transition;

/**
 * Defines whether a transformation enters or returns. */
public enum TransformationMode {
    AUTO(0),

    ENTER(1),

    RETURN(2);

    private final int value;

    TransformationMode(int value) {
        this.value = value;
    }

    /**
     * Explicit code, equal to the ordinal now; it stays fixed if constants are reordered.
     */
    public final int getValue() {
        return value;
    }
}
