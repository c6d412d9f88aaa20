package listeners;

import android.widget.AbsListView;

import fennorix.virtual.BuscarMedico.LookupTask;
import fennorix.virtual.Utils.AppUtils;

/**
 * Scroll listener of the doctor-search suggestion lists (modes 2 centres, 3 places, 4 services):
 * as in the other search screens, scrolling a list hides the keyboard.
 */
public class SuggestionScrollListener implements AbsListView.OnScrollListener {
    private final int mode;
    private final LookupTask task;

    public SuggestionScrollListener(int mode, LookupTask task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AppUtils.hideKeyboardFocus(this.task.owner.activity);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
