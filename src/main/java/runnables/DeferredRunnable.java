package runnables;

public class DeferredRunnable {

    public DeferredRunnable() {
    }

    public DeferredRunnable(int p0, int p1, fennorix.virtual.Home.LicenseFragment p2) {
    }
}
