/*
 * Shows the user's copayments in a bottom sheet of monthly tabs, each with a bar chart and a
 * total, above a list of that month's entries. onCreateView sizes the sheet, hides it, then calls
 * updateVisibility, which shows either an empty message or calls buildCharts. buildCharts groups
 * activity.copagosList by due month into the parallel dates and totals lists and adds one tab per
 * month. filterCopagos is the shared step that refills copagosForSelected for a month key; tab
 * changes go through HomeTabChangeListener and TabAnimationListener, which call it again and swap
 * the list adapter.
 */
package fennorix.virtual.Home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fennorix.virtual.Autorizaciones.SearchResultsAdapter;
import fennorix.virtual.DataModel.User;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosCopago;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import bars.BarValue;
import callbacks.MonthBarClickListener;
import app.runnables.RecordComparator;
import ui.dispatch.DispatchRunnable;
import strings.StringDecryptor;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import me.ithebk.barchart.BarChart;

public class CopagoFragment extends androidx.fragment.app.Fragment {
    public HomeActivity activity;
    public SearchResultsAdapter adapter;
    public LinearLayout copagosContainer;
    public TextView emptyText;
    public ListView listView;
    public TabLayout tabLayout2;
    /**
     * Entries of activity.copagosList for the month now shown. Each filterCopagos call replaces
     * it, and the list adapter and the item click handler read it.
     */
    public ArrayList copagosForSelected;
    /**
     * Month keys in MM/yyyy form. Index i matches totals at i and tab i.
     */
    public ArrayList dates;
    /**
     * Summed amount per month as Double, at the same index as dates.
     */
    public ArrayList totals;
    /**
     * Behavior of the sheet container built in onCreateView; it starts hidden and buildCharts
     * collapses it.
     */
    public BottomSheetBehavior bottomSheet;
    public View rootView2;

    static {
        StringDecryptor.decode(-2116486245749280411L);
    }

    /**
     * Rebuilds the month tabs. If the list is marked ready but is empty, it only shows the
     * no-copagos text and returns. Otherwise it collapses the sheet (4 is STATE_COLLAPSED),
     * registers a collapse callback and gathers the months.
     */
    public final void buildCharts() {
        if (this.activity.copagosReady) {
            ArrayList arrayList = this.activity.copagosList;
            if (arrayList == null || arrayList.size() == 0) {
                this.emptyText.setText(getString(R.string.no_copagos));
                this.emptyText.setVisibility(0);
                return;
            }
        }
        this.bottomSheet.setState(4);
        this.bottomSheet.addBottomSheetCallback(new BottomSheetCollapseCallback(this));
        // Calendar field 1 is YEAR, so if the current year is Y, only months from year Y-2 onward
        // can open a new entry.
        int calculateYearLimit = Calendar.getInstance().get(1) - 2;
        Collections.sort(this.activity.copagosList, new RecordComparator(17));
        this.dates = new ArrayList();
        this.totals = new ArrayList();
        for (int i = 0; i < this.activity.copagosList.size(); i++) {
            try {
                DatosCopago copago = (DatosCopago) this.activity.copagosList.get(i);
                if (copago != null && AppUtils.isNotEmpty(copago.FEC_VENCIMIENTO)) {
                    // With FEC_VENCIMIENTO laid out as "dd/MM/yyyy", characters 3..9 give
                    // "MM/yyyy" and 6..9 give "yyyy". A shorter value or unparsable amount throws
                    // and skips this entry; the others are still gathered.
                    String str = copago.FEC_VENCIMIENTO.substring(3, 10);
                    String year = copago.FEC_VENCIMIENTO.substring(6, 10);
                    double talon = Double.valueOf(copago.IMP_TALON.replace(StringDecryptor.decode(-2116486082540523163L), StringDecryptor.decode(-2116486091130457755L))).doubleValue();
                    // A month not yet seen and inside the year limit is inserted at the front of
                    // both lists, so after the loop they run in reverse of the sorted order. A
                    // month already seen adds to its total. An unseen month before the limit is
                    // dropped. Example: 10.5 and 4.5 due in the same month give one entry
                    // totalling 15.0.
                    if (!this.dates.contains(str) && calculateYearLimit <= Integer.parseInt(year)) {
                        this.dates.add(0, str);
                        this.totals.add(0, Double.valueOf(talon));
                    } else if (this.dates.contains(str)) {
                        int dateIndex = this.dates.indexOf(str);
                        this.totals.set(dateIndex, Double.valueOf(((Double) this.totals.get(dateIndex)).doubleValue() + talon));
                    }
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        this.tabLayout2 = (TabLayout) this.rootView2.findViewById(2131297544);
        this.listView = (ListView) this.rootView2.findViewById(R.id.listView);
        this.tabLayout2.removeAllTabs();
        // Integer part of the largest month total, set as the maximum of every chart so bar
        // heights compare across tabs; totals 120.75 and 80.2 give 120.
        int maxAmount = 0;
        for (int i2 = 0; i2 < this.dates.size(); i2++) {
            if (maxAmount < ((Double) this.totals.get(i2)).intValue()) {
                maxAmount = ((Double) this.totals.get(i2)).intValue();
            }
        }
        int maxAmount2 = 0;
        // One tab per month. filterCopagos runs on each pass so that this tab's chart is built
        // from that month's entries only.
        while (maxAmount2 < this.dates.size()) {
            if (this.dates != null && this.dates.size() > 0) {
                filterCopagos((String) this.dates.get(maxAmount2));
            }
            LinearLayout tabContent = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.tab_layout, (ViewGroup) null);
            TextView totalText = (TextView) tabContent.findViewById(R.id.total);
            TextView cpTet = (TextView) tabContent.findViewById(R.id.cp_text);
            BarChart barChart = (BarChart) tabContent.findViewById(R.id.simplebarchart);
            // The chart height is the tab layout's height minus 55dp left for the two text rows.
            int chartHeight = this.tabLayout2.getLayoutParams().height - AppUtils.dpToPx(this.activity, 55.0f);
            ViewGroup.LayoutParams layoutParams = barChart.getLayoutParams();
            layoutParams.height = chartHeight;
            barChart.setLayoutParams(layoutParams);
            barChart.setBarMaxValue(maxAmount);
            // Groups the month's entries by a type code computed from COD_RAMO and COD_SUBRAMO,
            // read by parsing poliza_copago as JSON. primeCopagos holds the distinct codes in
            // first-seen order and primeTotals their sums at the same index. A missing or
            // unparsable amount counts as 0.0.
            ArrayList primeCopagos = new ArrayList();
            ArrayList primeTotals = new ArrayList();
            for (int k = 0; k < this.copagosForSelected.size(); k++) {
                DatosCopago cp2 = (DatosCopago) this.copagosForSelected.get(k);
                PolizaVisibilidad pv = (PolizaVisibilidad) new com.google.gson.Gson().fromJson(((DatosCopago) this.copagosForSelected.get(k)).poliza_copago, PolizaVisibilidad.class);
                int tipo = AppUtils2.computeTipoCodigo(Integer.parseInt(pv.producto.COD_RAMO), Integer.parseInt(pv.producto.COD_SUBRAMO));
                if (primeCopagos.contains(Integer.valueOf(tipo))) {
                    double amount = 0.0;
                    int idx = primeCopagos.indexOf(Integer.valueOf(tipo));
                    if (cp2.IMP_TALON != null) {
                        try {
                            String clean = cp2.IMP_TALON.replace(StringDecryptor.decode(-2116486116900261531L), StringDecryptor.decode(-2116486125490196123L));
                            amount = Double.valueOf(clean).doubleValue();
                        } catch (Exception exc2) {
                            exc2.printStackTrace();
                        }
                    }
                    primeTotals.set(idx, Double.valueOf(((Double) primeTotals.get(idx)).doubleValue() + amount));
                } else {
                    primeCopagos.add(Integer.valueOf(tipo));
                    double amount2 = 0.0;
                    if (cp2.IMP_TALON != null) {
                        try {
                            String clean2 = cp2.IMP_TALON.replace(StringDecryptor.decode(-2116486099720392347L), StringDecryptor.decode(-2116486108310326939L));
                            amount2 = Double.valueOf(clean2).doubleValue();
                        } catch (Exception exc3) {
                            exc3.printStackTrace();
                        }
                    }
                    primeTotals.add(Double.valueOf(amount2));
                }
            }
            getResources().getColor(2131099735);
            // Each type code from 1 to 7 becomes one bar valued at the integer part of its total
            // and coloured by code. Codes 1 and 3 share a colour, and any other code gets no bar.
            for (int barIndex = 0; barIndex < primeCopagos.size(); barIndex++) {
                switch (((Integer) primeCopagos.get(barIndex)).intValue()) {
                    case 1: {
                        BarValue bar = new BarValue(8);
                        bar.value = ((Double) primeTotals.get(barIndex)).intValue();
                        bar.color = this.activity.getResources().getColor(2131099734);
                        barChart.a(bar);
                        break;
                    }
                    case 2: {
                        BarValue bar = new BarValue(8);
                        bar.value = ((Double) primeTotals.get(barIndex)).intValue();
                        bar.color = this.activity.getResources().getColor(2131099726);
                        barChart.a(bar);
                        break;
                    }
                    case 3: {
                        BarValue bar = new BarValue(8);
                        bar.value = ((Double) primeTotals.get(barIndex)).intValue();
                        bar.color = this.activity.getResources().getColor(2131099734);
                        barChart.a(bar);
                        break;
                    }
                    case 4: {
                        BarValue bar = new BarValue(8);
                        bar.value = ((Double) primeTotals.get(barIndex)).intValue();
                        bar.color = this.activity.getResources().getColor(2131099738);
                        barChart.a(bar);
                        break;
                    }
                    case 5: {
                        BarValue bar = new BarValue(8);
                        bar.value = ((Double) primeTotals.get(barIndex)).intValue();
                        bar.color = this.activity.getResources().getColor(2131099725);
                        barChart.a(bar);
                        break;
                    }
                    case 6: {
                        BarValue bar = new BarValue(8);
                        bar.value = ((Double) primeTotals.get(barIndex)).intValue();
                        bar.color = this.activity.getResources().getColor(2131099727);
                        barChart.a(bar);
                        break;
                    }
                    case 7: {
                        BarValue bar = new BarValue(8);
                        bar.value = ((Double) primeTotals.get(barIndex)).intValue();
                        bar.color = this.activity.getResources().getColor(2131099720);
                        barChart.a(bar);
                        break;
                    }
                    default:
                        break;
                }
            }

            // The click listener receives this tab's index. Every chart is drawn at 0.4 alpha.
            barChart.setOnBarClickListener(new MonthBarClickListener(maxAmount2, 8, this));
            barChart.setAlpha(0.4f);
            cpTet.setText(AppUtils2.reformatDate((String) this.dates.get(maxAmount2), StringDecryptor.decode(-2116486134080130715L), StringDecryptor.decode(-2116486168439869083L)).toUpperCase().replace(StringDecryptor.decode(-2116486198504640155L), StringDecryptor.decode(-2116486207094574747L)));
            totalText.setText(String.format(Locale.getDefault(), StringDecryptor.decode(-2116486211389542043L), (Double) this.totals.get(maxAmount2)) + StringDecryptor.decode(-2116486232864378523L));
            // The first tab starts highlighted at full opacity with 15dp text (unit 1 is dip); the
            // others start at 0.4 alpha with 13dp text.
            if (maxAmount2 == 0) {
                totalText.setAlpha(1.0f);
                totalText.setTextSize(1, 15.0f);
                cpTet.setAlpha(1.0f);
            } else {
                totalText.setAlpha(0.4f);
                totalText.setTextSize(1, 13.0f);
                cpTet.setAlpha(0.4f);
            }
            TabLayout.Tab tabItem = this.tabLayout2.newTab();
            tabItem.setCustomView(tabContent);
            this.tabLayout2.addTab(tabItem);
            maxAmount2++;
        }
        this.tabLayout2.addOnTabSelectedListener(new TabTextAlphaListener(this));
        // HomeTabChangeListener fades the list out on selection, and its animation listener then
        // refills the list for the chosen month.
        this.tabLayout2.addOnTabSelectedListener(new HomeTabChangeListener(this));
        // The loop left copagosForSelected on the last month, so it is filtered again for the
        // first tab before the adapter is built. With no months, no adapter is set.
        if (this.dates != null && this.dates.size() > 0) {
            filterCopagos((String) this.dates.get(0));
            this.adapter = new SearchResultsAdapter(this, this.copagosForSelected);
            this.listView.setAdapter(this.adapter);
            new Handler().postDelayed(new DispatchRunnable(28, this), 1000L);
        }
        // The position indexes copagosForSelected as it stands at click time; tab changes replace
        // that list and the adapter together, so the two stay aligned. The detail screen gets the
        // entry as JSON plus its raw poliza_copago.
        this.listView.setOnItemClickListener((parent, v, position, id) -> {
            DatosCopago copago = (DatosCopago) this.copagosForSelected.get(position);
            android.content.Intent intent = new android.content.Intent(this.activity, fennorix.virtual.ConsultaDetalleCopagoActivity.class);
            intent.putExtra(StringDecryptor.decrypt(-2116440216584769179L), new com.google.gson.Gson().toJson(copago));
            intent.putExtra(StringDecryptor.decrypt(-2116440246649540251L), copago.poliza_copago);
            startActivity(intent);
        });
    }

    /**
     * A non-empty list hides container 2131296526 and goes to buildCharts. A null or empty list
     * shows the no-copagos text only once copagosReady is set. Before that, the container is shown
     * if the user's RECIBOS flag is set and hidden if not. Needs rootView2 and activity assigned.
     */
    public final void updateVisibility() {
        this.emptyText = (TextView) this.rootView2.findViewById(R.id.emptyText);
        this.emptyText.setVisibility(8);
        this.copagosContainer = (LinearLayout) this.rootView2.findViewById(2131296526);
        ArrayList arrayList = this.activity.copagosList;
        if (arrayList != null && arrayList.size() > 0) {
            this.copagosContainer.setVisibility(8);
            buildCharts();
            return;
        }
        if (this.activity.copagosReady) {
            this.copagosContainer.setVisibility(8);
            this.emptyText.setText(getString(R.string.no_copagos));
            this.emptyText.setVisibility(0);
        } else if (User.getInstance().RECIBOS) {
            this.copagosContainer.setVisibility(0);
        } else {
            this.copagosContainer.setVisibility(8);
        }
    }

    /**
     * Keeps entries whose FEC_VENCIMIENTO contains the key; a dd/MM/yyyy value contains its own
     * MM/yyyy key, and empty dates are skipped. The result is sorted with RecordComparator(18). A
     * failure is printed and leaves whatever was gathered before it.
     */
    public final void filterCopagos(String date) {
        try {
            this.copagosForSelected = new ArrayList();
            for (int i = 0; i < this.activity.copagosList.size(); i++) {
                if (AppUtils.isNotEmpty(((DatosCopago) this.activity.copagosList.get(i)).FEC_VENCIMIENTO) && ((DatosCopago) this.activity.copagosList.get(i)).FEC_VENCIMIENTO.contains(date)) {
                    this.copagosForSelected.add((DatosCopago) this.activity.copagosList.get(i));
                }
            }
            Collections.sort(this.copagosForSelected, new RecordComparator(18));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Hides the copayments sheet, the state onCreateView starts it in.
     */
    public final void close() {
        this.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * The sheet is as tall as the screen minus the les_and_room dimension minus 50dp, and it peeks
     * at half the screen minus 30dp. On a 2000 px screen at density 3 the peek is 1000 - 90 = 910
     * px. It starts hidden (5 is STATE_HIDDEN), and updateVisibility runs last because it reads
     * rootView2 and activity.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        StringDecryptor.decode(-2116485975166340763L);
        StringDecryptor.decode(-2116486026705948315L);
        int dpToPx = AppUtils.DEFAULT_CODE;
        this.rootView2 = layoutInflater.inflate(R.layout.fragment_copagos, viewGroup, false);
        this.activity = (HomeActivity) getActivity();
        int res = AppUtils.getScreenHeight(this.activity) / 2;
        LinearLayout copagosContainer = (LinearLayout) this.rootView2.findViewById(2131296471);
        int viewHeight = AppUtils.getScreenHeight(this.activity) - ((int) getResources().getDimension(R.dimen.les_and_room));
        copagosContainer.getLayoutParams().height = viewHeight - AppUtils.dpToPx(this.activity, 50.0f);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(copagosContainer);
        this.bottomSheet = behavior;
        behavior.setPeekHeight(res - AppUtils.dpToPx(this.activity, 30.0f));
        this.bottomSheet.setState(5);
        updateVisibility();
        return this.rootView2;
    }
}
