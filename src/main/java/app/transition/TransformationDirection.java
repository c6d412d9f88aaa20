/*
 * Lists the four transformation directions, each carrying an int code from 0 to 3 in declaration
 * order, which getValue returns.
 */
package app.transition;

/**
 * Defines the direction of a transformation. */
@SuppressWarnings("unused")
public enum TransformationDirection {

    IN(0),

    OUT(1),

    CROSS(2),

    THROUGH(3);

    private final int value;

    TransformationDirection(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
