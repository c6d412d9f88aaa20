package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the cameraview sample's CameraView (never published to a registry). The camera is
 * the device's part: this view only keeps the listeners and its started state; with no camera it
 * delivers no frame and no picture. Members the app calls: a() starts, b() stops,
 * setOnFrameListener, setOnPictureTakenListener, and the engine field {@code a} whose q() takes a
 * picture.
 */
public class CameraView extends FrameLayout {
    /** The camera engine behind the view. */
    public final Engine a = new Engine();

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Starts the preview. */
    public void a() {
        a.started = true;
    }

    /** Stops the preview. */
    public void b() {
        a.started = false;
    }

    public void setOnFrameListener(OnFrameListener listener) {
        a.frameListener = listener;
    }

    public void setOnPictureTakenListener(OnPictureTakenListener listener) {
        a.pictureListener = listener;
    }

    /** The camera engine: no camera device here, so nothing is captured. */
    public static final class Engine {
        boolean started;
        OnFrameListener frameListener;
        OnPictureTakenListener pictureListener;

        /** Takes a picture; without a camera device no picture is taken and no callback runs. */
        public void q() {
        }
    }
}
