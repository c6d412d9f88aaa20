package fennorix.virtual;

import com.google.android.material.R;

/**
 * The layout attributes that AnchorSheetBehavior reads, in the order of its indices: 6 hideable,
 * 7 peek height, 9 skip collapsed (the bottom sheet behaviour's layout attributes).
 */
public final class SheetStyleable {

    public static final int[] attrs = {
            android.R.attr.elevation,
            R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.behavior_expandedOffset,
            R.attr.behavior_fitToContents,
            R.attr.behavior_halfExpandedRatio,
            R.attr.behavior_hideable,
            R.attr.behavior_peekHeight,
            R.attr.behavior_saveFlags,
            R.attr.behavior_skipCollapsed
    };
}
