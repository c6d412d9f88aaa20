/*
 * VolanteScanCallback posts this runnable half a second later, with action 0 after a code is read
 * and 1 after the retries run out. run branches on action and returns in both cases.
 */
package fennorix.virtual;

public final class DelayedRunnable implements Runnable {
    public final int action;
    public final VolanteScanCallback callback;

    public DelayedRunnable(VolanteScanCallback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                return;
            default:
                return;
        }
    }
}
