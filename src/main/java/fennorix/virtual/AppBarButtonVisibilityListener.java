/*
 * Shows a button while the app bar is fully collapsed and hides it otherwise, reacting to each
 * offset change that AppBarLayout reports.
 */
package fennorix.virtual;

import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarButtonVisibilityListener implements com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    final MainActivity activity;
    final ImageView accesoPrivada;

    public AppBarButtonVisibilityListener(MainActivity activity, ImageView view) {
        this.activity = activity;
        this.accesoPrivada = view;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The bar counts as fully collapsed when the absolute offset equals the total scroll
        // range, for example an offset of -200 with a range of 200; only then is the click handler
        // attached.
        if (Math.abs(i) - appBarLayout.getTotalScrollRange() == 0) {
            this.accesoPrivada.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300L);
            this.accesoPrivada.setOnClickListener(new ClickDispatcher(0, this));
        } else {
            // The fade-out starts only while the button is still visible, and clearing the
            // listener keeps the hidden button from reacting to taps.
            if (this.accesoPrivada.getAlpha() != 0.0f) {
                this.accesoPrivada.animate().alpha(0.0f).scaleX(0.1f).scaleY(0.1f).setDuration(300L);
            }
            this.accesoPrivada.setOnClickListener(null);
        }
    }
}
