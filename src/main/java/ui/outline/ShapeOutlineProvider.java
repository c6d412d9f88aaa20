/*
 * Supplies a view outline chosen by a shape code given at construction. Codes 0 and 1 round a
 * rectangle the size of an ImageFilterButton, and any other code delegates to a Chip's drawable.
 * getOutline always reads the stored view, not its parameter.
 */
package ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

import com.google.android.material.chip.Chip;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    /**
     * Picks the branch; a view that does not match the branch's cast throws ClassCastException.
     */
    public final int shape;
    public final View view;

    public ShapeOutlineProvider(View view, int shape) {
        this.shape = shape;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.shape) {
            // Radius scales with the shorter side: a 200 by 100 button with round percent 1.0 gets
            // radius 100 * 1.0 / 2 = 50, a full pill.
            case 0:
                ImageFilterButton buttonXrounded = (ImageFilterButton) this.view;
                int width = buttonXrounded.getWidth();
                int height = buttonXrounded.getHeight();
                outline.setRoundRect(0, 0, width, height, (((float) Math.min(width, height)) * buttonXrounded.getRoundPercent()) / 2.0f);
                return;
            case 1:
                ImageFilterButton imgbxrounded = (ImageFilterButton) this.view;
                // Uses the button's absolute radius instead of a fraction of its size.
                outline.setRoundRect(0, 0, imgbxrounded.getWidth(), imgbxrounded.getHeight(), imgbxrounded.getRound());
                return;
            default:
                Chip chip = (Chip) this.view;
                // Without a chip drawable, the outline alpha is set to zero.
                if (chip.getChipDrawable() != null) {
                    chip.getChipDrawable().getOutline(outline);
                    return;
                } else {
                    outline.setAlpha(0.0f);
                    return;
                }
        }
    }
}
