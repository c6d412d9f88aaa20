package transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the card pagers (mode 16): the pages beside the current one are drawn
 * smaller and dimmer the farther they are from the centre, so that they show inside the pager's
 * margin as a peek of the neighbouring cards.
 */
public class PagerTransformer implements ViewPager.PageTransformer {

    public final int mode;

    public PagerTransformer() {
        this(16);
    }

    public PagerTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1.0f, Math.abs(position));
        float scale = 1.0f - 0.15f * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1.0f - 0.5f * distance);
    }
}
