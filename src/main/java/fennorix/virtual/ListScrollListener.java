/*
 * Scroll listener bound to an AsyncTask. Every change in scroll state hides the soft keyboard
 * through the task's owning activity, whatever the mode. onScroll hands its arguments to one of
 * three empty handlers chosen by the mode, so scroll position has no effect.
 */
package fennorix.virtual;

import android.os.AsyncTask;
import android.widget.AbsListView;

import fennorix.virtual.Utils.AppUtils;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    public final int mode;
    /**
     * Must be a SearchLoadTask at runtime, since each state change casts it; any other task type
     * fails with ClassCastException on the first scroll.
     */
    public final AsyncTask task;

    public ListScrollListener(AsyncTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Each mode reaches a handler with an empty body, so this method has no effect.
        switch(this.mode) {
    case 0:
      this.noopScrollFirst(view, firstVisibleItem, visibleItemCount, totalItemCount);
      break;
    case 1:
      this.noopScrollSecond(view, firstVisibleItem, visibleItemCount, totalItemCount);
      break;
    default:
      this.noopScrollThird(view, firstVisibleItem, visibleItemCount, totalItemCount);
      break;
   }
}

    private final void noopScrollFirst(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

    private final void noopScrollSecond(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

    private final void noopScrollThird(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        // All three branches do the same thing, and the state value is ignored, so even returning
        // to idle hides the keyboard.
        switch(this.mode) {
 	 case 0:
 	    AppUtils.hideKeyboardFocus(((SearchLoadTask)task).owner.activity);
 	    break;
 	 case 1:
 	    AppUtils.hideKeyboardFocus(((SearchLoadTask)task).owner.activity);
 	    break;
 	 default:
 	    AppUtils.hideKeyboardFocus(((SearchLoadTask)task).owner.activity);
       }
     }
    }
