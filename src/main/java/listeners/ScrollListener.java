package listeners;

import android.content.Context;
import android.widget.AbsListView;

import fennorix.virtual.BuscarMedico.LoadSuggestionsTask;
import fennorix.virtual.BuscarMedico.ResultadoBusquedaMedico2Activity;
import fennorix.virtual.Utils.AppUtils;

/**
 * Scroll listener of the new-search suggestion lists (modes 5 networks, 6 centres, 7 services,
 * owner a LoadSuggestionsTask) and of the results grid (mode 8): scrolling hides the keyboard.
 */
public class ScrollListener implements AbsListView.OnScrollListener {
    private final int mode;
    private final Object owner;

    public ScrollListener(int mode, LoadSuggestionsTask task) {
        this.mode = mode;
        this.owner = task;
    }

    public ScrollListener(int mode, ResultadoBusquedaMedico2Activity activity) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Context context = this.mode == 8
                ? (ResultadoBusquedaMedico2Activity) this.owner
                : ((LoadSuggestionsTask) this.owner).activity;
        AppUtils.hideKeyboardFocus(context);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
