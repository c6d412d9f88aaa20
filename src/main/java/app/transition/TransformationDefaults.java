package app.transition;

import android.os.Build;

import java.io.Serializable;

/**
 * Default constants of the transformation. */
@SuppressWarnings("unused")
public abstract class TransformationDefaults implements Serializable {

    /**
     * Default Transition Duration.*/
    public static final long DEFAULT_DURATION = 450;


    /**
     * Default Content Container Id.*/
    public static final int DEFAULT_CONTENT_ID = android.R.id.content;


    /**
     * Default Transformation Mode.
     * {@link TransformationMode}.*/
    public static final TransformationMode DEFAULT_MODE = TransformationMode.AUTO;


    /**
     * Default Transformation Direction.
     * {@link TransformationDirection}.*/
    public static final TransformationDirection DEFAULT_DIRECTION = TransformationDirection.IN;


    /**
     * Default Transformation Scale Mode.
     * {@link ScaleMode}.*/
    public static final ScaleMode DEFAULT_SCALE_MODE = ScaleMode.AUTO;


    /**
     * Default Transition Width. */
    public static final float DEFAULT_WIDTH = -1f;


    /**
     * Default Transition Height. */
    public static final float DEFAULT_HEIGHT = -1f;


    /**
     * Default Transition Path Motion Type. {@link PathMotionType}. */
    public static final PathMotionType DEFAULT_PATH_MOTION = PathMotionType.ARC;


    /**
     * Whether the device runs Android P (API 28) or later. */
    public static final boolean IS_P_OR_LATER = Build.VERSION.SDK_INT >= 28;
}
