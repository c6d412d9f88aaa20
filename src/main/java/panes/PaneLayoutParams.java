package panes;

import android.view.ViewGroup;

/**
 * Layout parameters of a sliding pane's child: its margins, whether it is the pane that slides,
 * and whether it is drawn dimmed while the pane covers it.
 */
public class PaneLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean dimmed;
    public boolean slideable;

    public PaneLayoutParams(int width, int height) {
        super(width, height);
    }
}
