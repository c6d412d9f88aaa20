package K;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Holder of the app's shared view registry. The callers that post a runnable to a view's next
 * animation frame read a first.
 */
public final class t_2 {

    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private t_2() {
    }
}
