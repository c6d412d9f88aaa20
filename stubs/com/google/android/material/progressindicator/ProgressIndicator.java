package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for Material's pre-release ProgressIndicator (in no served Material version): a
 * ProgressBar. Members the app uses: the static k (the indicator's default style, unused by the
 * app beyond reading it) and ProgressBar's own drawables and visibility.
 */
public class ProgressIndicator extends ProgressBar {
    public static int k = 0;

    public ProgressIndicator(Context context) {
        this(context, null);
    }

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
