package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on each tab of the home tabs while their content loads: it takes every touch, so the tabs
 * can't be switched until the listeners are removed again.
 */
public class IndexedTouchListener implements View.OnTouchListener {

    public IndexedTouchListener(int kind) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
