/*
 * On a click, makes contentLayout visible and fades it to full opacity over 200 ms, then runs the
 * transformation layout's transform over 250 ms. It also rotates the button image back from 45
 * degrees and repaints the selected tab in the default tab colour. After 300 ms, a PendingTask
 * with code 4 runs with this listener as its argument.
 */
package fennorix.virtual.Home;

import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fennorix.virtual.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public final class HomeFabClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final ImageView rotatingImage;
    public final List tabIcons;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout container;

    public HomeFabClickListener(HomeActivity homeActivity, ImageView imageView, ArrayList arrayList, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout) {
        this.activity = homeActivity;
        this.rotatingImage = imageView;
        this.tabIcons = arrayList;
        this.firstImage = imageView2;
        this.secondImage = imageView3;
        this.container = linearLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity homeActivity = this.activity;
        View view2 = homeActivity.contentLayout;
        if (view2 != null) {
            view2.setVisibility(0);
            // setListener(null) clears any listener left on this ViewPropertyAnimator from an
            // earlier animation, such as one that hides contentLayout when it ends, so the fade-in
            // is not followed by a hide.
            homeActivity.contentLayout.animate().alpha(1.0f).setDuration(200L).setListener(null);
        }
        homeActivity.transformationLayout.setDuration(250L);
        homeActivity.transformationLayout.startTransform();
        View view3 = this.rotatingImage;
        // Starting from 45 degrees on every click gives the overshoot animation the same start
        // angle each time; it settles at 0 after 1500 ms.
        view3.setRotation(45.0f);
        view3.animate().rotation(0.0f).setDuration(1500L).setInterpolator(new OvershootInterpolator());
        TabLayout tabLayout = homeActivity.tabLayout;
        View view4 = tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).view;
        TextView textView = (TextView) view4.findViewById(R.id.lbl_tab);
        ImageView imageView = (ImageView) view4.findViewById(R.id.icon_tab);
        // The tab's icon is looked up by position, so tabIcons needs an Integer resource for every
        // tab index or get throws.
        textView.setTextColor(homeActivity.getResources().getColor(R.color.colorVivoTabs));
        imageView.setImageResource(((Integer) this.tabIcons.get(homeActivity.tabLayout.getSelectedTabPosition())).intValue());
        new Handler().postDelayed(new PendingTask(4, this), 300L);
    }
}
