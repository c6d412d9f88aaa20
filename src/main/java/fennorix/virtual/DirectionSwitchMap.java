/*
 * Maps each FlipDirection ordinal to a case number for switch statements: 1 for LEFT_RIGHT, 2 for
 * RIGHT_LEFT, and 0 for any other constant.
 */
package fennorix.virtual;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$fennorix$virtual$FlipDirection = new int[FlipDirection.values().length];

    static {
        // A NoSuchFieldError is caught so that a constant missing at run time leaves its slot at
        // 0.
        try {
            $SwitchMap$fennorix$virtual$FlipDirection[FlipDirection.LEFT_RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$fennorix$virtual$FlipDirection[FlipDirection.RIGHT_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
