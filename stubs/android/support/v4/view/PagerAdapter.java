package android.support.v4.view;

/**
 * Bridge for the pre-AndroidX support PagerAdapter that the material-calendarview 1.4.3 AAR's month
 * adapter extends (the support library is not in the build): the AndroidX PagerAdapter under the old name.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
