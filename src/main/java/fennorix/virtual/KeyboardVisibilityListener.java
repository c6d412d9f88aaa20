package fennorix.virtual;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import fennorix.virtual.Utils.AppUtils;

import strings.StringDecoder;

/**
 * Listens for global layout changes to detect soft keyboard visibility.
 * <p>
 * When the keyboard opens, the panel below the search field is hidden.
 * <p>
 * When the keyboard closes, the panel is shown again depending on the
 * search field, and the submit button is enabled only if there is text.
 */
public final class KeyboardVisibilityListener
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SolicitarFragment host;

    public KeyboardVisibilityListener(SolicitarFragment host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        host.rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = host.rootView.getRootView().getHeight();
        // The keyboard height is taken as the root view's height minus the visible frame's height.
        // For example, a 2000 px root with a frame from 60 to 1160 gives 2000 - 1100 = 900.
        int keyboardHeight = screenHeight - (r.bottom - r.top);

        // The threshold is in raw pixels, not dp. The gap also counts system bars, so it has to
        // stay well above their height.
        if (keyboardHeight > 500) {
            // ── Keyboard is OPEN ──
            if (host.filterApplied) {
                StringDecoder.decode(-2116673506323386011L);
                int appDefaultCode = AppUtils.DEFAULT_CODE;
                // Flipping the flag makes each branch run once per open or close. onGlobalLayout
                // fires on every layout pass, including those caused by notifyDataSetChanged.
                host.filterApplied = false;
                if (host.adapter != null) {
                    host.adapter.notifyDataSetChanged();
                }
                host.emptyLayout.setVisibility(View.GONE);
            }
        } else {
            // ── Keyboard is CLOSED (or closing) ──
            if (!host.filterApplied) {
                StringDecoder.decode(-2116673575042862747L);
                int appDefaultCode = AppUtils.DEFAULT_CODE;
                host.filterApplied = true;
                if (host.adapter != null) {
                    host.adapter.notifyDataSetChanged();
                }
                // The panel and submit button are only updated when this check on searchField
                // passes. Otherwise the panel stays hidden.
                if (com.google.android.gms.internal.firebase_ml.a2_2.v(host.searchField)) {
                    host.emptyLayout.setVisibility(View.VISIBLE);
                    // Submit is enabled only when filterText has content.
                    if (!AppUtils.isNotEmpty(host.filterText)) {
                        host.submitButton.setEnabled(false);
                    } else {
                        host.submitButton.setEnabled(true);
                    }
                    host.searchField.clearFocus();
                } else {
                    host.emptyLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
