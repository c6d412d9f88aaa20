package fennorix.virtual;

/**
 * Maps SlideDirection ordinals to switch case numbers: LEFT_RIGHT to 1, RIGHT_LEFT to 2, any other
 * constant to 0.
 */
public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$fennorix$virtual$SlideDirection = new int[SlideDirection.values().length];

    static {
        try {
            $SwitchMap$fennorix$virtual$SlideDirection[SlideDirection.LEFT_RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fennorix$virtual$SlideDirection[SlideDirection.RIGHT_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
