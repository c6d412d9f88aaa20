/*
 * An Animation with no overrides, so every frame leaves the transformation untouched.
 */
package fennorix.virtual;

import android.view.animation.Animation;

public final class NoopAnimation extends Animation {}
