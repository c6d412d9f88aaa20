package fennorix.virtual;

/**
 * How a FlipAnimation scales its view while it rotates: growing to full size, shrinking from full
 * size, or shrinking and growing back.
 */
public enum ScaleMode {
    SCALE_UP,
    SCALE_DOWN,
    SCALE_CYCLE;

    /** Scale factor at the given point (0 to 1) of the animation; scaleOffset is the size change. */
    public float getScale(float scaleOffset, float interpolatedTime) {
        switch (ScaleModeSwitchMap.$SwitchMap$fennorix$virtual$ScaleMode[ordinal()]) {
            case 1:
                return (1.0f - scaleOffset) + scaleOffset * interpolatedTime;
            case 2:
                return 1.0f - scaleOffset * interpolatedTime;
            case 3:
                if (interpolatedTime > 0.5f) {
                    return (1.0f - scaleOffset) + scaleOffset * (interpolatedTime - 0.5f) * 2.0f;
                }
                return 1.0f - scaleOffset * interpolatedTime * 2.0f;
            default:
                return 1.0f;
        }
    }
}
