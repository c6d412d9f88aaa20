package header;

import android.view.View;

/** One header of a grid: its view, the data that goes with it, and whether it can be selected. */
public class HeaderInfo {
    public View view;
    public Object data;
    public boolean selectable;
}
