/*
 * Hides the product activity's loading layout when run. Every variant value takes the same action.
 */
package fennorix.virtual;

public final class HideViewRunnable implements Runnable {
    public final int variant;
    public final ProductoActivity activity;

    public HideViewRunnable(ProductoActivity productoActivity, int i) {
        this.variant = i;
        this.activity = productoActivity;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // 8 is View.GONE, so the layout is hidden and also takes up no space.
                this.activity.loadingLayout.setVisibility(8);
                return;
            default:
                this.activity.loadingLayout.setVisibility(8);
                return;
        }
    }
}
