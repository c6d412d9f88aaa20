/*
 * Binds the home card for the visit list held in HomeActivity.assistances. With visits, it writes
 * a count label, builds a PagerAdapterPages over that same list and links the TabLayout to the
 * pager. With none, it hides the tabs and subtitle and shows a status text. That text depends on
 * presenter.isInitialized and, with network type 0, on the activity's cachedData flag.
 * presenter.context must be a HomeActivity, since every access casts it.
 */
package fennorix.virtual;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import strings.StringDecryptor;

import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Home card showing the visits as tabs, one page per visit.
 */
public final class HomeTabsViewHolder extends RecyclerView.ViewHolder {
    public final HomeCardsAdapter presenter;
    public final TextView subtitle;
    public final TextView counter;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout container;
    public HomeTabsViewHolder(final HomeCardsAdapter presenter, View view) {
        super(view);
        this.presenter = presenter;
        final TextView title = ((TextView)view.findViewById(R.id.textViewTitle));
        this.subtitle = ((TextView)view.findViewById(R.id.textViewSubtitle));
        this.counter = ((TextView)view.findViewById(R.id.textViewStatus));
        this.tabLayout = ((TabLayout)view.findViewById(R.id.tabs));
        this.viewPager = ((ViewPager)view.findViewById(R.id.viewPager));
        this.container = ((LinearLayout)view.findViewById(R.id.linearTabs));
    }

    /**
     * Reads the list from the activity on every call, so rebinding reflects its current contents
     * and replaces the pager adapter.
     */
    public final void bindTabs() {

        final HomeCardsAdapter presenter = this.presenter;
        final List citas = ((HomeActivity) presenter.context).assistances;

        // A null list and an empty list take the same branch, which hides the tabs.
        if (citas != null && citas.size() != 0) {

            int emptyType = HomeCardsAdapter.EMPTY_TYPE;
            StringDecryptor.decrypt(-2116134822935187099L);
            ((HomeActivity) presenter.context).assistances.size();
            int defaultCode = AppUtils.DEFAULT_CODE;
            if (((HomeActivity) presenter.context).assistances != null && ((HomeActivity) presenter.context).assistances.size() != 0) {
                // Example: with 3 visits the text is the count, a separator and the
                // lowercased future label.
                this.counter.setText(((HomeActivity) presenter.context).assistances.size() + StringDecryptor.decrypt(-2116134934604336795L) + presenter.context.getString(R.string.TABCIT_FUTURE).toLowerCase());
            } else {
                if (presenter.isInitialized) {
                    this.counter.setText(presenter.context.getString(R.string.TABCIT_NOFUTURO));
                    if (AppUtils.getNetworkType(presenter.context) == 0 && ((HomeActivity) presenter.context).cachedData)
                        this.counter.setText(presenter.context.getString(R.string.USER_CACHED_DATA));
                } else {
                    this.counter.setText(presenter.context.getString(R.string.TABCIT_WAIT));
                }
            }
            // ClickDispatcher action 1 receives this holder, so the subtitle tap can reach the
            // holder's views and presenter.
            this.subtitle.setOnClickListener(new ClickDispatcher(1, this));
            FragmentManager fragmentManager = ((HomeActivity) presenter.context).getSupportFragmentManager();
            List screens = ((HomeActivity) presenter.context).assistances;
            // A new adapter is made on each bind, and its source is the activity's list object
            // itself.
            PagerAdapterPages fragmentPagerAdapter = new PagerAdapterPages(fragmentManager);
            fragmentPagerAdapter.source = screens;
            this.viewPager.setAdapter(fragmentPagerAdapter);
            // setupWithViewPager creates one tab per adapter page, so the tabs exist only after
            // this call and the loop below can count them.
            this.tabLayout.setupWithViewPager(this.viewPager);
            // Restores the page index kept in presenter.currentPage; it has to come after
            // setAdapter, since before that the pager has no pages.
            this.viewPager.setCurrentItem(presenter.currentPage);
            for (int i = 0; i < this.tabLayout.getTabCount(); ++i) {
                // Tab views are children of the TabLayout's first child, the strip that holds one
                // view per tab.
                final View tab = ((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(i);
                final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();

                // Gives each tab a 20 dp left margin, converted to pixels for the screen density;
                // requestLayout applies the new margin.
                lp.setMargins(AppUtils.dpToPx(presenter.context, 20.0F), 0, 0, 0);
                tab.requestLayout();
            }


            this.subtitle.setVisibility(View.VISIBLE);
            this.container.setVisibility(View.VISIBLE);

        } else {

            int emptyType = HomeCardsAdapter.EMPTY_TYPE;
            StringDecryptor.decrypt(-2116134689791200923L);
            int defaultCode = AppUtils.DEFAULT_CODE;
            this.container.setVisibility(View.GONE);
            this.subtitle.setVisibility(View.GONE);
            // While presenter.isInitialized is false the wait text is shown. Once it is true, the
            // no-visits text is shown instead.
            if (presenter.isInitialized) {
                this.counter.setText(presenter.context.getString(R.string.TABCIT_NOFUTURO));
                // With network type 0 and cached data flagged on the activity, the no-visits text
                // is replaced by the cached-data notice.
                if (AppUtils.getNetworkType(presenter.context) == 0 && ((HomeActivity) presenter.context).cachedData)
                    this.counter.setText(presenter.context.getString(R.string.USER_CACHED_DATA));
            }
            else {
                this.counter.setText(presenter.context.getString(R.string.TABCIT_WAIT));
            }
        }

    }

}
