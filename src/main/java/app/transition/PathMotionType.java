package app.transition;

import android.transition.PathMotion;

/**
 * Defines the path motion of a transformation. */
public enum PathMotionType {

    /**
     * An arc path motion. */
    ARC(0),

    /**
     * A linear path motion. */
    LINEAR(1);

    private final int value;

    PathMotionType(int value) {
        this.value = value;
    }

    /**
     * Only ARC yields a motion; LINEAR returns null, so callers must handle a null result.
     */
    public final PathMotion getPathMotion() {
        if (value == 0) {
            return new com.google.android.material.transition.platform.MaterialArcMotion();
        }
        return null;
    }
}
