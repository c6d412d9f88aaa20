/*
 * Keeps the home tab bar's look and side effects in step with the selected tab. Selecting or
 * reselecting a tab closes an open card detail, paints the tab in the azul_chat colour, and logs
 * session time for tab 0. Selecting certain tabs also logs an event and loads visits or cards that
 * are not ready yet. The policies tab swaps the logo for the title text. A tab that loses
 * selection goes back to the colorVivoTabs colour and its icon.
 */
package fennorix.virtual.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import strings.StringDecryptor;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public final class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final HomeActivity homeActivity;
    final ImageView logoImage;
    /**
     * Read only by onTabUnselected; the select and reselect paths read homeActivity.tabIcons
     * instead.
     */
    final List tabIcons;

    public HomeTabSelectedListener(HomeActivity homeActivity, ImageView imageView, ArrayList arrayList) {
        this.homeActivity = homeActivity;
        this.logoImage = imageView;
        this.tabIcons = arrayList;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        HomeActivity homeActivity = this.homeActivity;
        // The card detail is closed only when transformationLayout reports it is transformed, and
        // this happens before the tab is repainted.
        if (homeActivity.transformationLayout.isTransformed()) {
            homeActivity.closeCardDetail();
        }
        StringDecryptor.decrypt(-2116506968966483611L);
        int i3 = tab.getPosition();
        int i4 = AppUtils.DEFAULT_CODE;
        // Reselecting tab 0 also logs session time, just as selecting it does.
        if (i3 == 0) {
            homeActivity.logSessionTime(true);
        }
        View view = tab.view;
        TextView textView = (TextView) view.findViewById(R.id.lbl_tab);
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_tab);
        textView.setTextColor(homeActivity.getResources().getColor(R.color.azul_chat));
        imageView.setImageResource(((Integer) homeActivity.tabIcons.get(tab.getPosition())).intValue());
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        HomeActivity homeActivity = this.homeActivity;
        if (homeActivity.transformationLayout.isTransformed()) {
            homeActivity.closeCardDetail();
        }
        StringDecryptor.decrypt(-2116506522289884827L);
        int i3 = tab.getPosition();
        int i4 = AppUtils.DEFAULT_CODE;
        View view = tab.view;
        TextView textView = (TextView) view.findViewById(R.id.lbl_tab);
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_tab);
        textView.setTextColor(homeActivity.getResources().getColor(R.color.azul_chat));
        imageView.setImageResource(((Integer) homeActivity.tabIcons.get(tab.getPosition())).intValue());
        if (tab.getPosition() == 0) {
            homeActivity.logSessionTime(true);
        }
        if (tab.getPosition() == HomeActivity.TAB_ASSISTANCE) {
            AppUtils.logEvent(homeActivity.activity, StringDecryptor.decrypt(-2116506616779165339L));
            // Visits load only while visitsReady is false and getNetworkType returns non-zero;
            // with a zero result no request is made, and the next selection checks again.
            if (!homeActivity.visitsReady && AppUtils.getNetworkType(homeActivity.activity) != 0) {
                homeActivity.loadVisits();
            }
        }
        if (tab.getPosition() == HomeActivity.TAB_ASSISTENCIAS) {
            AppUtils.logEvent(homeActivity.activity, StringDecryptor.decrypt(-2116506685498642075L));
            // Cards load whenever cardsReady is false, with no network check, unlike the visits
            // branch.
            if (!homeActivity.cardsReady) {
                homeActivity.loadCards();
            }
        }
        // Policies tab: titleText is shown and the logo hidden, and every branch returns before
        // the code below, which would undo that. RECIBOS comes before COPAGOS when choosing the
        // event to log.
        if (tab.getPosition() == HomeActivity.TAB_POLICIES) {
            View view2 = homeActivity.titleText;
            if (view2 != null) {
                view2.setVisibility(0);
            }
            ImageView imageView2 = this.logoImage;
            if (imageView2 != null) {
                imageView2.setVisibility(8);
            }
            if (homeActivity.user.RECIBOS) {
                AppUtils.logEvent(homeActivity.activity, StringDecryptor.decrypt(-2116506797167791771L));
                return;
            } else {
                if (homeActivity.user.COPAGOS) {
                    AppUtils.logEvent(homeActivity.activity, StringDecryptor.decrypt(-2116506861592301211L));
                    return;
                }
                return;
            }
        }
        // Every other tab hides the title text and shows the logo again.
        View view3 = homeActivity.titleText;
        if (view3 != null) {
            view3.setVisibility(8);
        }
        ImageView imageView3 = this.logoImage;
        if (imageView3 != null) {
            imageView3.setVisibility(0);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.view;
        TextView textView = (TextView) view.findViewById(R.id.lbl_tab);
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_tab);
        // The colour is read from the activity's resources, and the icon comes from this
        // listener's own list.
        textView.setTextColor(this.homeActivity.getResources().getColor(R.color.colorVivoTabs));
        imageView.setImageResource(((Integer) this.tabIcons.get(tab.getPosition())).intValue());
    }
}
