/*
 * Declares an abstract Drawable subclass that adds no members of its own.
 */
package widget.compat;

import android.graphics.drawable.Drawable;

public abstract class CompatDrawable extends Drawable {}
