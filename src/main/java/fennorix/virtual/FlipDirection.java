/*
 * Gives, for each direction, the start and end rotation angles of the leaving and incoming views
 * of a flip; the leaving view always starts at 0 and the incoming view always ends at 0.
 */
package fennorix.virtual;

/**
 * Direction of a ViewFlipper card flip, with the rotation angles of the view that leaves and of
 * the view that comes in.
 */
public enum FlipDirection {
    LEFT_RIGHT,
    RIGHT_LEFT;

    public float getStartDegreeForFirstView() {
        return 0.0f;
    }

    public float getStartDegreeForSecondView() {
        // Case 1 gives -90 and case 2 gives 90, the opposite of getEndDegreeForFirstView, so in
        // case 1 the first view turns 0 to 90 and the second -90 to 0. Any other case leaves both
        // views unrotated.
        switch (DirectionSwitchMap.$SwitchMap$fennorix$virtual$FlipDirection[ordinal()]) {
            case 1:
                return -90.0f;
            case 2:
                return 90.0f;
            default:
                return 0.0f;
        }
    }

    public float getEndDegreeForFirstView() {
        switch (DirectionSwitchMap.$SwitchMap$fennorix$virtual$FlipDirection[ordinal()]) {
            case 1:
                return 90.0f;
            case 2:
                return -90.0f;
            default:
                return 0.0f;
        }
    }

    public float getEndDegreeForSecondView() {
        return 0.0f;
    }

    public FlipDirection theOtherDirection() {
        switch (DirectionSwitchMap.$SwitchMap$fennorix$virtual$FlipDirection[ordinal()]) {
            case 1:
                return RIGHT_LEFT;
            case 2:
                return LEFT_RIGHT;
            default:
                return this;
        }
    }
}
