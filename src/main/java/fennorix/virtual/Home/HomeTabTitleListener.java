/*
 * Moves the home view pager when a tab is chosen and, on the payments tab, starts loading receipts
 * and copayments. Which path runs depends on whether the tab's title equals the action_payments
 * string. The payments path resets the records section and calls loadReceipts for each product
 * that qualifies, then posts a follow-up task. receiptsRequested and copagosRequested keep a later
 * selection from sending those requests again. Other tabs hide the progress bar and fade the back
 * button out.
 */
package fennorix.virtual.Home;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import builders.StringBuilderUtils;
import strings.StringDecryptor;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public final class HomeTabTitleListener implements TabLayout.OnTabSelectedListener {
    final HomeActivity homeActivity;
    /**
     * Titles by tab position; the payments path is chosen by comparing this text, not by the tab
     * index.
     */
    final List tabTitles;

    public HomeTabTitleListener(HomeActivity homeActivity, ArrayList arrayList) {
        this.homeActivity = homeActivity;
        this.tabTitles = arrayList;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        StringDecryptor.decrypt(-2116507072045698715L);
        int i3 = tab.getPosition();
        int i4 = AppUtils.DEFAULT_CODE;
        HomeActivity homeActivity = this.homeActivity;
        // false turns off the smooth scroll, so the pager jumps straight to the page at the tab's
        // position.
        homeActivity.viewPager.setCurrentItem(i3, false);
        List list = this.tabTitles;
        int i5 = 0;
        // contentEquals compares the full text, so a title that differs in any character takes the
        // else branch.
        if (((String) list.get(tab.getPosition())).contentEquals(homeActivity.getString(R.string.action_payments))) {
            // Without hasPayments nothing is requested and the back button is left unchanged; only
            // the progress-bar check below still runs.
            if (homeActivity.hasPayments) {
                if (homeActivity.user.RECIBOS && !homeActivity.receiptsRequested) {
                    StringDecryptor.decrypt(-2116539164041334427L);
                    // receiptCount restarts at zero so that it counts only the loadReceipts calls
                    // made in this pass.
                    homeActivity.receiptCount = 0;
                    homeActivity.receiptIndex = 0;
                    HomeTabsFragment homeTabsFragment = homeActivity.recordsSection;
                    if (homeTabsFragment != null) {
                        // initialized is cleared before refreshState runs. Then the empty views of
                        // both child fragments are hidden and the footer is shown; a null child
                        // fragment or view is skipped.
                        homeTabsFragment.initialized = false;
                        homeTabsFragment.refreshState();
                        HomeChartFragment homeChartFragment = homeActivity.recordsSection.receiptsFragment;
                        if (homeChartFragment != null) {
                            View view = homeChartFragment.emptyView;
                            if (view != null) {
                                view.setVisibility(8);
                            }
                        }
                        CopagoFragment copagoFragment = homeActivity.recordsSection.bottomFragment;
                        if (copagoFragment != null) {
                            View view2 = copagoFragment.emptyText;
                            if (view2 != null) {
                                view2.setVisibility(8);
                            }
                        }
                        View view3 = homeActivity.recordsSection.footerLayout;
                        if (view3 != null) {
                            view3.setVisibility(0);
                        }
                        User user = homeActivity.user;
                        // RECIBOS without COPAGOS: the inner tab bar is made fully transparent and
                        // the receipts title is set to the copagos string.
                        if (user.RECIBOS && !user.COPAGOS) {
                            homeActivity.recordsSection.tabLayout.setAlpha(0.0f);
                            TextView textView = (TextView) homeActivity.findViewById(R.id.title_receipts);
                            if (textView != null) {
                                textView.setText(homeActivity.getString(R.string.copagos));
                            }
                        }
                    }
                    // allProducts is rebuilt from AppUtils.getProductos() and receiptResults is
                    // cleared, so entries from an earlier pass do not carry over.
                    homeActivity.allProducts = new ArrayList();
                    homeActivity.allProducts.addAll(AppUtils.getProductos());
                    homeActivity.receiptResults.clear();
                    StringDecryptor.decrypt(-2116539254235647643L);
                    homeActivity.productCodes = new ArrayList();
                    homeActivity.ramoCodes = new ArrayList();
                    // Every product is visited. COD_RAMO and COD_SUBRAMO go through
                    // Integer.parseInt first, so a non-numeric code throws NumberFormatException
                    // and ends the pass.
                    while (i5 < homeActivity.products.size()) {
                        int computeTipoCodigo = AppUtils2.computeTipoCodigo(Integer.parseInt(((Producto) homeActivity.products.get(i5)).COD_RAMO), Integer.parseInt(((Producto) homeActivity.products.get(i5)).COD_SUBRAMO));
                        if (((Producto) homeActivity.products.get(i5)).recibos) {
                            StringDecryptor.decrypt(-2116539344429960859L);
                            StringDecryptor.decrypt(-2116539443214208667L);
                            String str = ((Producto) homeActivity.products.get(i5)).COD_RAMO;
                            StringDecryptor.decrypt(-2116539486163881627L);
                            String str2 = ((Producto) homeActivity.products.get(i5)).COD_SUBRAMO;
                            int i6 = AppUtils.DEFAULT_CODE;
                            // Type codes 1, 2, 3 and 6 are checked by COD_PRODUCTO. All other
                            // types are checked by a key built from StringDecryptor pieces with
                            // COD_RAMO and COD_SUBRAMO. When a key is not already in its list,
                            // receiptCount goes up and loadReceipts gets the product index.
                            if (computeTipoCodigo == 1 || computeTipoCodigo == 2 || computeTipoCodigo == 3 || computeTipoCodigo == 6) {
                                StringDecryptor.decrypt(-2116539541998456475L);
                                String str3 = ((Producto) homeActivity.products.get(i5)).COD_PRODUCTO;
                                if (!homeActivity.productCodes.contains(((Producto) homeActivity.products.get(i5)).COD_PRODUCTO)) {
                                    homeActivity.receiptCount++;
                                    homeActivity.loadReceipts(i5);
                                    StringDecryptor.decrypt(-2116539645077671579L);
                                    StringDecryptor.decrypt(-2116539748156886683L);
                                    String str4 = ((Producto) homeActivity.products.get(i5)).DES_PRODUCTO_WEB;
                                }
                            } else {
                                StringDecryptor.decrypt(-2116539808286428827L);
                                List list2 = homeActivity.ramoCodes;
                                StringBuilder sb = new StringBuilder();
                                sb.append(StringDecryptor.decrypt(-2116539915660611227L));
                                StringBuilderUtils.appendPart(-2116539919955578523L, sb, ((Producto) homeActivity.products.get(i5)).COD_RAMO);
                                sb.append(((Producto) homeActivity.products.get(i5)).COD_SUBRAMO);
                                if (!list2.contains(sb.toString())) {
                                    StringDecryptor.decrypt(-2116539928545513115L);
                                    homeActivity.receiptCount++;
                                    homeActivity.loadReceipts(i5);
                                    StringDecryptor.decrypt(-2116540061689499291L);
                                    StringDecryptor.decrypt(-2116540164768714395L);
                                    String str5 = ((Producto) homeActivity.products.get(i5)).DES_PRODUCTO_WEB;
                                }
                            }
                        } else {
                            // Products with recibos false send no request and do not add to
                            // receiptCount.
                            StringDecryptor.decrypt(-2116540224898256539L);
                            StringDecryptor.decrypt(-2116540336567406235L);
                            String str6 = ((Producto) homeActivity.products.get(i5)).COD_RAMO;
                            StringDecryptor.decrypt(-2116540379517079195L);
                            String str7 = ((Producto) homeActivity.products.get(i5)).COD_SUBRAMO;
                            int i7 = AppUtils.DEFAULT_CODE;
                        }
                        i5++;
                    }
                    Handler handler = new Handler();
                    // HomeDelayedTask's LOAD_PRODUCTS runs 100 ms after all requests are queued.
                    handler.postDelayed(new HomeDelayedTask(homeActivity, handler, HomeDelayedTask.LOAD_PRODUCTS), 100L);
                    // Set only after the loop has run and the task has been posted, so every later
                    // selection of this tab skips the receipts pass.
                    homeActivity.receiptsRequested = true;
                }
                User user2 = homeActivity.user;
                // Copayments load once, and only when the user has COPAGOS and hasCopagos is true.
                // The flag is set before loadCopagos, so it is already true while that call runs.
                if (user2.COPAGOS && !homeActivity.copagosRequested && homeActivity.hasCopagos) {
                    StringDecryptor.decrypt(-2116532429532614299L);
                    int i8 = AppUtils.DEFAULT_CODE;
                    homeActivity.copagosRequested = true;
                    homeActivity.loadCopagos();
                }
                // The section is refreshed when recordsRefreshed is false, even if the receipts
                // branch already refreshed it earlier in this call.
                if (!homeActivity.recordsRefreshed && homeActivity.recordsSection != null) {
                    homeActivity.recordsSection.refreshState();
                }
                // Restores full opacity and scale on the back button, undoing the fade and shrink
                // that another tab's selection applies.
                TextView textView2 = (TextView) homeActivity.findViewById(R.id.back_button);
                textView2.setAlpha(1.0f);
                textView2.setScaleX(1.0f);
                textView2.setScaleY(1.0f);
            }
            // When AppUtils2.isTestPackage returns true, the progress bar is also hidden on the
            // payments tab.
            if (AppUtils2.isTestPackage(homeActivity.activity)) {
                ProgressBar progressBar = (ProgressBar) homeActivity.findViewById(R.id.progressBar);
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                }
            }
        } else {
            TextView textView3 = (TextView) homeActivity.findViewById(R.id.back_button);
            ProgressBar progressBar2 = (ProgressBar) homeActivity.findViewById(R.id.progressBar);
            if (progressBar2 != null) {
                progressBar2.setVisibility(8);
            }
            // The back button fades to 0 and shrinks to 30% over 300 ms, and TabAnimationListener
            // receives the tab and the button for that animation.
            textView3.animate().alpha(0.0f).scaleX(0.3f).scaleY(0.3f).setDuration(300L).setListener(new TabAnimationListener(tab, textView3));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
