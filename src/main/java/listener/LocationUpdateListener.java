/*
 * Declares two callbacks: a reset, and a bind to a view.
 */
package listener;

import android.view.View;

public interface LocationUpdateListener {
    void onReset();

    void onBindView(View view);
}
