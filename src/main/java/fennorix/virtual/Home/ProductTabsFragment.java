/*
 * Builds the product tab pager. It makes one tab per distinct product subtype name in
 * activity.products, each backed by a ProductListFragment whose arguments carry the product type
 * and the tab index. HomeDelayedTask2 reads the fragments list through activity.cardsManager: it
 * waits until the list is non-empty before pausing sections, and it highlights each fragment in
 * turn.
 */
package fennorix.virtual.Home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.ProductListFragment;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Utils.AppUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

import ui.dispatch.DispatchRunnable;
import strings.StringDecryptor;

public class ProductTabsFragment extends androidx.fragment.app.Fragment {
    public HomeActivity activity;
    /**
     * Fragment i serves tab i, in the same order as tabTitles.
     */
    public ArrayList<ProductListFragment> fragments;
    public ArrayList tabTitles;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View rootView;

    static {
        StringDecryptor.decode(-2116486748260454043L);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        StringDecryptor.decode(-2116486297288887963L);
        StringDecryptor.decode(-2116486335943593627L);
        int dpToPx = AppUtils.DEFAULT_CODE;
        this.rootView = layoutInflater.inflate(R.layout.fragment_product_tabs, viewGroup, false);
        this.activity = (HomeActivity) getActivity();
        this.tabLayout = (TabLayout) this.rootView.findViewById(2131297540);
        this.tabTitles = new ArrayList();
        ArrayList arrayList = new ArrayList();
        // Names are camel-cased before duplicates are removed. Products sharing a name collapse
        // into one tab that keeps the type of the first such product. A null products list gives
        // no tabs.
        if (this.activity.products != null) {
            for (int i = 0; i < this.activity.products.size(); i++) {
                String DES_SUBRAMO = AppUtils.toCamelCase(((Producto) this.activity.products.get(i)).DES_SUBRAMO);

                StringDecryptor.decode(-2116486391778168475L);
                StringDecryptor.decode(-2116486430432874139L);

                StringDecryptor.decode(-2116486499152350875L);

                ((Producto) this.activity.products.get(i)).getTipo();

                if (!this.tabTitles.contains(DES_SUBRAMO)) {
                    this.tabTitles.add(DES_SUBRAMO);
                    arrayList.add(Integer.valueOf(((Producto) this.activity.products.get(i)).getTipo()));
                }
            }
        }
        this.fragments = new ArrayList();
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            StringDecryptor.decode(-2116486563576860315L);
            StringDecryptor.decode(-2116486602231565979L);
            String str = (String) this.tabTitles.get(i2);
            StringDecryptor.decode(-2116486679540977307L);
            Objects.toString(arrayList.get(i2));
            int dpToPx2 = AppUtils.DEFAULT_CODE;
            if (((Integer) arrayList.get(i2)).intValue() > 3) {
            } else {
                this.activity.getClass();
            }
            // Each fragment receives its product type and its tab index as int arguments.
            int tipo = ((Integer) arrayList.get(i2)).intValue();
            androidx.fragment.app.Fragment fragment = new ProductListFragment();
            Bundle args = new Bundle();
            args.putInt(StringDecryptor.decode(-2116675142705925787L), tipo);
            args.putInt(StringDecryptor.decode(-2116675164180762267L), i2);
            fragment.setArguments(args);
            this.fragments.add((ProductListFragment) fragment);
        }
        ViewPager viewPager = (ViewPager) this.rootView.findViewById(R.id.viewPagerVertical);
        this.viewPager = viewPager;
        // Keeps up to 10 pages on each side alive, so product lists are not torn down when swiped
        // away.
        viewPager.setOffscreenPageLimit(10);
        fennorix.virtual.PagerAdapterPages adapterPages = new fennorix.virtual.PagerAdapterPages(this, getChildFragmentManager(), 1);
        this.viewPager.setAdapter(adapterPages);
        this.tabLayout.setupWithViewPager(this.viewPager);
        fennorix.virtual.Utils.AppUtils2.applyTabFont(this.activity, this.tabLayout);
        // Unless the centrado_tabs string equals the decoded value, each tab view gets 25dp left
        // and right margins. The tab views are found in the tab strip, which is the layout's first
        // child.
        if (!getString(R.string.centrado_tabs).equals(StringDecryptor.decode(-2116486722490650267L))) {
            int i3 = 0;
            while (i3 < this.tabLayout.getTabCount()) {
                View tabView = ((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(i3);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                marginLayoutParams.setMargins(AppUtils.dpToPx(this.activity, 25.0f), 0, AppUtils.dpToPx(this.activity, 25.0f), 0);
                tabView.requestLayout();
                i3++;
            }
        }
        new Handler().postDelayed(new DispatchRunnable(29, this), 1000L);
        return this.rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
