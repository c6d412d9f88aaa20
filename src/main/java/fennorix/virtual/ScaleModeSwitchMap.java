/*
 * Lookup table that maps each ScaleMode ordinal to a case number: SCALE_UP 1, SCALE_DOWN 2,
 * SCALE_CYCLE 3, and 0 for any other constant. Each NoSuchFieldError guard leaves a slot at 0 if
 * its constant is missing, instead of failing class initialisation.
 */
package fennorix.virtual;

public abstract class ScaleModeSwitchMap {
    public static final int[] $SwitchMap$fennorix$virtual$ScaleMode = new int[ScaleMode.values().length];

    static {
        try {
            $SwitchMap$fennorix$virtual$ScaleMode[ScaleMode.SCALE_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fennorix$virtual$ScaleMode[ScaleMode.SCALE_DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$fennorix$virtual$ScaleMode[ScaleMode.SCALE_CYCLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
