/*
 * Runnable that tells one of an AutorizacionFragment's two adapters that its data changed, so the
 * list redraws when the runnable is posted.
 */
package fennorix.virtual;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final AutorizacionFragment fragment;

    public DispatchRunnable(AutorizacionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 refreshes secondAdapter; every other kind refreshes firstAdapter.
        switch (this.kind) {
            case 0:
                this.fragment.secondAdapter.notifyDataSetChanged();
                return;
            default:
                this.fragment.firstAdapter.notifyDataSetChanged();
                return;
        }
    }
}
