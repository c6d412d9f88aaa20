package header;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds a header view of a grid, across the grid's full width. */
public class HeaderContainer extends FrameLayout {
    public final in.srain.cube.views.GridViewWithHeaderAndFooter grid;

    public HeaderContainer(in.srain.cube.views.GridViewWithHeaderAndFooter grid, Context context) {
        super(context);
        this.grid = grid;
    }
}
