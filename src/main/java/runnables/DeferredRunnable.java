package runnables;

import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.Home.LicenseFragment;

/** Shows the given card of the license pager once it exists (posted when it didn't yet). */
public class DeferredRunnable implements Runnable {
    private final int position;
    private final LicenseFragment fragment;

    public DeferredRunnable(int position, int kind, LicenseFragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ViewPager pager = this.fragment.pager;
        if (pager != null) {
            pager.setCurrentItem(this.position);
        }
    }
}
