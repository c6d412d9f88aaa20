/*
 * Hosts a two-page ViewPager with its TabLayout and keeps the unpaid-receipt badge and progress
 * spinner in step with the HomeActivity's loading flags. onCreateView wires up the pager, tabs and
 * per-tab touch listeners, and refreshState is then called to reread the activity's state. While
 * receipts are not done, refreshState schedules a TaskRunnable one second later on a fresh
 * Handler. Its first call also runs a one-time setup that shows charts or locks the tabs.
 * onDestroyView drops any pending callbacks on both handlers.
 */
package fennorix.virtual.Home;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.PagerAdapterPages;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosReciboImpagado;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import listeners.IndexedClickListener;
import app.runnables.TaskRunnable;
import strings.StringDecryptor;
import touch.IndexedTouchListener;

public class HomeTabsFragment extends Fragment {
    public View rootView;
    /**
     * Guards the one-time block at the end of refreshState. It is set once that block has run and
     * is never reset, not even when the view is recreated.
     */
    public boolean initialized = false;
    public boolean pendingFlag = false;
    /**
     * Reset to 0 each time refreshState schedules a new mode-2 TaskRunnable.
     */
    public int retryCount = 0;
    /**
     * Holds the Handler for the mode-2 poll. refreshState replaces it on each call while receipts
     * are not done, after clearing the old one.
     */
    public Handler handler;
    /**
     * Holds the Handler for the mode-3 task posted during one-time setup when receipts are not
     * shown.
     */
    private Handler handler3;
    public HomeActivity activity;
    public LinearLayout footerLayout;
    public HomeChartFragment receiptsFragment;
    public CopagoFragment bottomFragment;

    public TabLayout tabLayout;
    public PagerAdapterPages pagerAdapter;
    public ViewPager viewPager;

    /**
     * Becomes true after the badge is first handled with a non-empty receipt list, so later
     * refreshes show the badge at full size without the grow-in animation.
     */
    public  boolean badgeShown = false;

    static {
        StringDecryptor.decrypt(-2116492413322317467L);
    }

    /**
     * Removes the touch listeners that onCreateView put on each tab view, so the tabs behave
     * normally again. It assumes the TabLayout's first child is the LinearLayout strip that holds
     * the tab views.
     */
    public final void clearTabTouchListeners() {
        // Deshabilitar el listener en cada TAB
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(null);
        }
    }

    /**
     * Rereads the activity's state and updates the badge and spinner. A finished receipt load
     * shows a count or an error badge. An unfinished load sets the spinner and schedules a
     * recheck. The first call only also runs the chart or lock setup.
     */
    public final void refreshState() {
        StringDecryptor.decrypt(-2116490532126641819L);
        StringDecryptor.decrypt(-2116490596551151259L);
        int logLevel = AppUtils.logLevel;

        footerLayout = (LinearLayout) rootView.findViewById(R.id.footerLayout);

        // The badge starts hidden and gets a click listener on every call; only the branches below
        // make it visible again.
        final TextView txtViewReceipt = (TextView) activity.findViewById(R.id.receiptBadgePolicies);
        txtViewReceipt.setVisibility(View.GONE);
        txtViewReceipt.setOnClickListener(new IndexedClickListener(6, this));

        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
        // Tints the spinner's indeterminate drawable white, keeping only the drawable's shape.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        if(activity.receiptsDone){
            StringDecryptor.decrypt(-2116490695335399067L);
            StringDecryptor.decrypt(-2116490759759908507L);
            // A null or empty list falls through to the error-code branch below.
            if (activity.unpaidReceiptList != null && activity.unpaidReceiptList.size() > 0) {
                StringDecryptor.decrypt(-2116490849954221723L);
                StringDecryptor.decrypt(-2116490914378731163L);

                // recoger todos los codigos individuales que hay en el dataset
                ArrayList listIndex = new ArrayList();

                // Counts distinct COD_RECIBO_INDIVIDUAL values by linear contains checks. For
                // example, entries with codes A, A, B leave listIndex as [A, B], so both badges
                // show the prefix followed by 2.
                for (int i=0; i<activity.unpaidReceiptList.size(); i++)
                {
                    if(!listIndex.contains(((DatosReciboImpagado) activity.unpaidReceiptList.get(i)).COD_RECIBO_INDIVIDUAL))
                    {
                        listIndex.add(((DatosReciboImpagado) activity.unpaidReceiptList.get(i)).COD_RECIBO_INDIVIDUAL);
                    }
                }

                txtViewReceipt.setText(StringDecryptor.decrypt(-2116490974508273307L) + listIndex.size());

                TextView txtViewTabReceipt = (TextView) this.activity.findViewById(R.id.tabBadgePolicies);
                txtViewTabReceipt.setText(StringDecryptor.decrypt(-2116490978803240603L) + listIndex.size());
                txtViewTabReceipt.setAlpha(1f);

                // The badge stays hidden unless the last tab is selected. With two tabs, position
                // 0 is less than 1, so it is hidden; position 1 shows it.
                if(activity.tabLayout.getSelectedTabPosition() < activity.tabLayout.getTabCount()-1){
                    txtViewReceipt.setVisibility(View.GONE);
                }
                else
                {
                    // On the first showing, the badge grows from 30% scale and transparent to full
                    // size and opacity over 300 ms. After that it jumps straight to the final
                    // state.
                    if(!badgeShown){
                        txtViewReceipt.setAlpha(0f);
                        txtViewReceipt.setScaleX(.3f);
                        txtViewReceipt.setScaleY(.3f);
                        txtViewReceipt.setVisibility(View.VISIBLE);

                        txtViewReceipt.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).setListener(null);
                    }
                    else{
                        txtViewReceipt.setAlpha(1f);
                        txtViewReceipt.setScaleX(1f);
                        txtViewReceipt.setScaleY(1f);
                        txtViewReceipt.setVisibility(View.VISIBLE);
                    }
                }
                // Set even when the badge stayed hidden, so a later showing is not animated.
                badgeShown = true;
            }
            else
            {
                StringDecryptor.decrypt(-2116490983098207899L);
                StringDecryptor.decrypt(-2116491047522717339L);

                // Only error codes -3 and -4 produce visible error text on both badges. In that
                // case the spinner is left as it was; any other code hides both the spinner and
                // the badge.
                if(activity.unpaidErrors == -3 || activity.unpaidErrors == -4)
                {
                    TextView txtViewTabReceipt = (TextView) activity.findViewById(R.id.tabBadgePolicies);
                    txtViewTabReceipt.setText(StringDecryptor.decrypt(-2116491120537161371L));
                    txtViewTabReceipt.setAlpha(1f);

                    txtViewReceipt.setText(StringDecryptor.decrypt(-2116491129127095963L));
                    txtViewReceipt.setAlpha(1f);

                    txtViewReceipt.setVisibility(View.VISIBLE);
                }
                else {
                    progressBar.setVisibility(View.GONE);
                    txtViewReceipt.setVisibility(View.GONE);
                }
            }
        }
        else{
            StringDecryptor.decrypt(-2116491137717030555L);
            StringDecryptor.decrypt(-2116491202141539995L);

            // While receipts are still loading, the spinner shows only if the user has payments,
            // receipts are not ready and the policies tab is selected.
            if(activity.hasPayments && !activity.receiptsReady && activity.tabLayout.getSelectedTabPosition() == HomeActivity.TAB_POLICIES) {
                progressBar.setVisibility(View.VISIBLE);
                StringDecryptor.decrypt(-2116491305220755099L);
                StringDecryptor.decrypt(-2116491369645264539L);
            }
            else
            {
                progressBar.setVisibility(View.GONE);
                StringDecryptor.decrypt(-2116491459839577755L);
                StringDecryptor.decrypt(-2116491524264087195L);
            }

            retryCount = 0;

            // Cancels any earlier pending poll, so repeated refreshes never stack several mode-2
            // runnables on old handlers.
            if(handler !=null){
                handler.removeCallbacksAndMessages(null);
            }

            handler = new Handler();
            // Rechecks the badge and spinner state one second later through a mode-2 TaskRunnable.
            handler.postDelayed(new TaskRunnable(this, progressBar, txtViewReceipt, 2, false), 1000);
        }

        if(!initialized)
        {
            User user = User.getInstance();

                    // With receipts enabled and payments present, the tab touch listeners are
                    // removed and the receipt charts are drawn. A failure in showCharts is printed
                    // and does not stop the setup.
                    if(user.RECIBOS && activity.hasPayments)
                    {
                        // Deshabilitar el listener en cada TAB
                        clearTabTouchListeners();

                        try {
                            receiptsFragment.showCharts();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else{
                        // Otherwise the footer is shown, the tab strip is made non-clickable and
                        // non-focusable, and a mode-3 TaskRunnable is posted after one second on
                        // handler3.
                        footerLayout.setVisibility(View.VISIBLE);
                        // Fijar el tab de polizas
                        tabLayout.setClickable(false);
                        tabLayout.setFocusable(false);

                        handler3 = new Handler();
                        handler3.postDelayed(new TaskRunnable(this, progressBar, handler3, 3, false), 1000);
                    }

            StringDecryptor.decrypt(-2116491627343302299L);
            StringDecryptor.decrypt(-2116491691767811739L);
            int copagosLogLevel = AppUtils.logLevel;
            StringDecryptor.decrypt(-2116491760487288475L);
            StringDecryptor.decrypt(-2116491824911797915L);

            // The copagos charts are built only when copagos data is ready, receipts are disabled
            // for the user and copagos are enabled. The existing bottomFragment is refreshed in
            // place.
            if(activity.copagosReady && !user.RECIBOS && user.COPAGOS)
            {
                StringDecryptor.decrypt(-2116491893631274651L);
                StringDecryptor.decrypt(-2116491958055784091L);

                // Deshabilitar el listener en cada TAB
                clearTabTouchListeners();

                try {
                    if (bottomFragment != null)
                    {
                        StringDecryptor.decrypt(-2116492267293429403L);
                        StringDecryptor.decrypt(-2116492331717938843L);
                        bottomFragment.updateVisibility();
                        bottomFragment.buildCharts();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Set after both branches, so this setup runs at most once per fragment instance, even
            // across view recreation.
            initialized = true;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StringDecryptor.decrypt(-2116490411867557531L);
        StringDecryptor.decrypt(-2116490476292066971L);
        int logLevel = AppUtils.logLevel;

        rootView = inflater.inflate(R.layout.home_tabs_fragment, container, false);

        // Assumes the host is a HomeActivity; the cast fails otherwise.
        activity = (HomeActivity)getActivity();

        // The receipt delegate container is shown only for users without payments.
        if(!activity.hasPayments)
        {
            ((LinearLayout) rootView.findViewById(R.id.receiptDelegateContainerFrag)).setVisibility(View.VISIBLE);
        }
        else
        {
            ((LinearLayout) rootView.findViewById(R.id.receiptDelegateContainerFrag)).setVisibility(View.GONE);
        }

        try {
            // Get the ViewPager and set it's PagerAdapterPages so that it can display items
            tabLayout = (TabLayout) rootView.findViewById(R.id.nav_tabs);
            viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

            // pagerAdapter outlives the view, so it is created only when null; otherwise the
            // existing one is set on the new pager and i() is called on it.
            if (pagerAdapter == null) {
                // Built with this fragment, its child FragmentManager and a page count of 2. The
                // child manager ties the pages to this fragment's lifecycle.
                pagerAdapter = new PagerAdapterPages(this,getChildFragmentManager(), 2);
                viewPager.setAdapter(pagerAdapter);
            }
            else{
                // A reused adapter is attached to the newly inflated pager and notified, so the
                // pages are rebuilt for the new view.
                viewPager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
            }

            // Give the TabLayout the ViewPager
            tabLayout.setupWithViewPager(viewPager);

            AppUtils2.applyTabFont(this.activity, tabLayout);

            // Cambiar el margen entre tabs
            for(int i = 0; i < tabLayout.getTabCount(); i++) {
                // Each tab view is reached through the strip at child 0. The left margin is 40 dp
                // converted to pixels, while the right margin 40 is passed directly as pixels.
                View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                p.setMargins(AppUtils.dpToPx(activity, 40.0F),0,40,0);
                tab.requestLayout();
            }

            // Only adds analytics logging on tab selection; page switching comes from
            // setupWithViewPager.
            tabLayout.addOnTabSelectedListener(new ResultListener(this));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // Asignar el listener de toque a cada TAB
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new IndexedTouchListener(1));
        }

        // When copagosAse is false, the tabs stay in the layout but are fully transparent, and the
        // activity header text is replaced.
        if(!activity.copagosAse)
        {
            // ocultar las pestañas
            tabLayout.setAlpha(0);

            // renombrar
            ((TextView)activity.findViewById(R.id.tvHeaderPage)).setText(getString(R.string.Fragmento_errores_texto4));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops pending runnables from both handlers before the view goes, so none of them touches
        // views of a destroyed layout.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handler3 != null) {
            handler3.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
