package fennorix.virtual.Home;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the card pagers. Kind 0 (TarjetasFragment) binds the details of the card
 * scrolled to; kind 1 (LicenseFragment) redraws the personal or license block for the new page.
 */
public final class LocationUpdateListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object target;

    public LocationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 0) {
            ((TarjetasFragment) target).bindTarjeta(position);
        } else {
            ((LicenseFragment) target).refreshCard();
        }
    }
}
