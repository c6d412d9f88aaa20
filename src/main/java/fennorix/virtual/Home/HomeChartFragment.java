/*
 * Builds the home screen's spending view from the host activity's receipts. groupRecibosByMonth
 * turns those receipts into one Totals entry per month key from roughly the last two years.
 * showCharts then adds one tab per month to the TabLayout; each tab holds a bar chart with bars
 * per product code, a month label and a price total. It also fills a ListView with the receipts of
 * the first month. getRecibosForPeriod supplies each month's receipts without repeated receipt
 * codes, and onCreateView sets up the bottom sheet before calling showCharts when receipts are
 * already present.
 */
package fennorix.virtual.Home;

import static decoder.StringDecoder.decode;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import chart.BarValue;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import dispatch.MonthBarClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import me.ithebk.barchart.BarChart;

import app.runnables.RecordComparator;


/**
 * The fragment is attached to a HomeActivity, and it passes itself to every listener, adapter and
 * task it creates, so its fields are public. All data comes from activity.receipts; the lists
 * below are derived from it and rebuilt on each grouping.
 */
public class HomeChartFragment extends Fragment {

    public TextView emptyView;
    /**
     * Set in onCreateView from getActivity(), so showCharts and groupRecibosByMonth must only run
     * after that, or they dereference null.
     */
    public HomeActivity activity;
    public TabLayout tabLayout;
    /**
     * Created in onCreateView from the bottomSheet view; showCharts collapses it once receipts
     * exist.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public ListView listView;
    public ReceiptAdapter adapter;
    /**
     * The receipts of the month shown in the list. The row click handler indexes this field by
     * position at click time, so it must stay the same list the adapter displays.
     */
    public ArrayList<DatosRecibo> recibos;
    /**
     * One Totals per distinct month key, where the key is the first seven characters of
     * FEC_EXPEDICION. minimum holds the month's amount and maximum its copago. Its order after
     * sorting is the tab order.
     */
    public ArrayList<Totals> monthGroups;
    /**
     * Kept in step with monthGroups only while grouping. The final sort reorders monthGroups
     * alone, so positions in this list no longer match it afterwards.
     */
    public ArrayList<String> monthKeys;
    /**
     * The inflated fragment layout; showCharts looks up the tab layout and list view in it, so it
     * must be set first.
     */
    public View rootView;

    static {
        // Runs once when the class is loaded; the returned value is discarded.
        decode(-2116495802051514011L);
    }

    // ---------------------------------------------------------------

    public final String formatDate(String fecha, String formatIn) {

        //Convierto la fecha
        SimpleDateFormat formatoEntrada = new SimpleDateFormat(decode(-2116495600188051099L));
        // The output pattern is the caller's, for example the month label pattern passed by
        // showCharts; only the input side has two candidate patterns.
        SimpleDateFormat formatoSalida = new SimpleDateFormat(formatIn);
        // Starting from the input means a date that fails both input patterns comes back exactly
        // as given rather than as null.
        String returnDate = fecha;

        try {
            Date dateIn = formatoEntrada.parse(fecha);
            returnDate = formatoSalida.format(dateIn);
        } catch (ParseException e) {
            e.printStackTrace();
            // The second input pattern is tried only after the first throws ParseException; a
            // second failure is printed and leaves returnDate as fecha.
            formatoEntrada = new SimpleDateFormat(decode(-2116495634547789467L));
            try {
                Date dateIn = formatoEntrada.parse(fecha);
                returnDate = formatoSalida.format(dateIn);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

        }

        decode(-2116495681792429723L);
        decode(-2116495733332037275L);
        int level = AppUtils.logLevel;
        return returnDate;
    }

    // ---------------------------------------------------------------

    public final void showCharts() {

        //Sin recibos se muestra la vista vacía
        if (activity.receipts == null || activity.receipts.size() == 0) {
            // receiptsReady tells apart "not downloaded yet" from "downloaded and empty"; only the
            // second case shows the empty view. In the first, nothing is drawn, so the charts
            // depend on showCharts being called again once data arrives.
            if (activity.receiptsReady) emptyView.setVisibility(View.VISIBLE);
            return;
        }


        //Reset state bottom sheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Each call of showCharts registers one more SheetStateCallback on the same behavior.
        bottomSheetBehavior.addBottomSheetCallback(new SheetStateCallback(this));


        //Obtengo los totales por mes y el máximo del gráfico
        groupRecibosByMonth();
        // maximo is shared by every month's chart. After each receipt it is compared with the
        // month's running dbGasto, dbCopagoTotal and duplicados. It is truncated to
        // int, so 99.9 counts as 99.
        int maximo = 0;
        // This first pass over every month runs before any chart is built, because every chart
        // gets the same upper bound from setBarMaxValue below and so needs the largest value over
        // all months.
        for (int indexMonth = 0; indexMonth < monthGroups.size(); indexMonth++) {

            //Obtengo los recibos del mes
            ArrayList<DatosRecibo> recibosFiltered = getRecibosForPeriod(monthGroups.get(indexMonth).code);

            // These three totals restart at zero for each month, so maximo reflects the largest
            // single month, not a sum across months.
            double dbGasto = 0;
            double dbCopagoTotal = 0;
            double duplicados = 0;
            for (int indexRecibo = 0; indexRecibo < recibosFiltered.size(); indexRecibo++) {

                // COD_RAMO must be numeric. A NumberFormatException here is not caught and ends
                // showCharts before any tab is added.
                int tipo = Integer.parseInt(recibosFiltered.get(indexRecibo).producto.COD_RAMO);
                // Products with ramo 1 or 2 feed the sumImportes and copago totals; every other
                // ramo only adds its parsed IMP_IMPORTE_TOTAL to dbGasto.
                if (tipo == 1 || tipo == 2) {

                    // The field chosen here is only tested for null; the amount itself always
                    // comes from sumImportes over the receipt's expedition date and unique code.
                    String valueAsist = recibosFiltered.get(indexRecibo).IMP_IMPORTE_RECIBO;
                    if (!AppUtils.isNotEmpty(valueAsist)) {
                        valueAsist = recibosFiltered.get(indexRecibo).IMP_IMPORTE_TOTAL;
                    }
                    if (valueAsist != null) {
                        // Added, so the month's running sumImportes total is compared against
                        // maximo.
                        duplicados += AppUtils.sumImportes(recibosFiltered.get(indexRecibo).FEC_EXPEDICION, recibosFiltered.get(indexRecibo).COD_RECIBO_UNICO, activity.receipts);
                    }
                    if (recibosFiltered.get(indexRecibo).IMP_IMPORTE_COPAGO != null) {
                        // The copago string goes through a replace before Double.valueOf. A value
                        // that still does not parse throws out of showCharts, because there is no
                        // catch in this loop.
                        dbCopagoTotal += Double.valueOf(recibosFiltered.get(indexRecibo).IMP_IMPORTE_COPAGO.replace(decode(-2116494152784072347L), decode(-2116494161374006939L)));
                        // The individual receipts are scanned only while the month's running
                        // copago is still zero, not this receipt's own copago. For example, after
                        // a receipt with copago 5, a later receipt with copago 0 in the same month
                        // is not scanned.
                        if (dbCopagoTotal == 0 && recibosFiltered.get(indexRecibo).ListaRecibosIndividuales != null) {
                            for (int i = 0; i < recibosFiltered.get(indexRecibo).ListaRecibosIndividuales.size(); i++) {
                                // IND_TIPO_RECIBO is upper-cased before the comparison, so the
                                // match ignores letter case; a null IND_TIPO_RECIBO throws here.
                                if (recibosFiltered.get(indexRecibo).ListaRecibosIndividuales.get(i).IND_TIPO_RECIBO.toUpperCase().contentEquals(decode(-2116494169963941531L))) {
                                    dbCopagoTotal += Double.valueOf(recibosFiltered.get(indexRecibo).ListaRecibosIndividuales.get(i).IMP_IMPORTE_TOTAL
                                            .replace(decode(-2116494178553876123L), decode(-2116494187143810715L)));
                                }
                            }
                            decode(-2116494195733745307L);
                            decode(-2116494247273352859L);
                            int copagoLevel = AppUtils.logLevel;
                        }
                    }

                } else {

                    // A null total contributes nothing, and the receipt still takes part in the
                    // maximo checks below.
                    if (recibosFiltered.get(indexRecibo).IMP_IMPORTE_TOTAL != null) {
                        dbGasto += Double.valueOf(recibosFiltered.get(indexRecibo).IMP_IMPORTE_TOTAL
                                .replace(decode(-2116494376122371739L), decode(-2116494384712306331L)));
                    }

                }
                if (maximo < duplicados) maximo = (int) duplicados;
                if (maximo < dbGasto) maximo = (int) dbGasto;
                if (maximo < dbCopagoTotal) maximo = (int) dbCopagoTotal;
            }

        }
        decode(-2116494393302240923L);
        decode(-2116494444841848475L);
        int level = AppUtils.logLevel;

        //Se rellenan los gráficos
        tabLayout = (com.google.android.material.tabs.TabLayout) rootView.findViewById(R.id.tabLayout);
        // Both views come from rootView, so they are looked up again on every call of showCharts.
        listView = (ListView) rootView.findViewById(R.id.listView);
        // The second pass builds one tab per month in monthGroups order, so the tab index equals
        // the monthGroups index. The same index is what MonthBarClickListener and the list code
        // below rely on.
        for (int index = 0; index < monthGroups.size(); index++) {

            // Each tab gets its own inflated header holding a price, a label and a bar chart.
            LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.view_tab, null);
            TextView tabPrice = (TextView) headerLayout.findViewById(R.id.tabPrice);
            TextView tabLabel = (TextView) headerLayout.findViewById(R.id.tabLabel);
            BarChart barChart = (BarChart) headerLayout.findViewById(R.id.barChart);
            // The tab layout's height as its layout sets it, which holds before it has been laid
            // out too.
            int heightChart = tabLayout.getLayoutParams().height - AppUtils.dpToPx(activity, 55);
            // For example, with a tab layout height of 600 px and 55 dp equal to 165 px at 3x
            // density, the chart height is set to 435 px.
            ViewGroup.LayoutParams params = barChart.getLayoutParams();
            params.height = heightChart;
            barChart.setLayoutParams(params);

            //Rellenamos los valores del gráfico
            ArrayList<DatosRecibo> recibosFiltered = getRecibosForPeriod(monthGroups.get(index).code);

            decode(-2116494509266357915L);
            decode(-2116494560805965467L);

            // These three lists are parallel. importeTypes keeps each distinct product code in
            // first-seen order, and the other two hold that code's summed amount and copago at the
            // same index, which later becomes one bar group.
            ArrayList<Integer> importeTypes = new ArrayList<>();
            ArrayList<Double> importeImportes = new ArrayList<>();
            ArrayList<Double> importeCopago = new ArrayList<>();

            for (int i = 0; i < recibosFiltered.size(); i++) {

                DatosRecibo recibo = recibosFiltered.get(i);
                // Both ramo and subramo must parse as integers; here too a failure is not caught.
                int tipoCodigo = AppUtils2.computeTipoCodigo(Integer.parseInt(recibo.producto.COD_RAMO), Integer.parseInt(recibo.producto.COD_SUBRAMO));
                // The first receipt of a code appends a new slot to all three lists; later
                // receipts of that code add into the existing slot.
                if (!importeTypes.contains(tipoCodigo)) {

                    importeTypes.add(tipoCodigo);

                    double valImporte = 0;
                    // Both branches call the same sumImportes. They differ only in which field
                    // must be non-null before the call; when it is null, the amount stays 0.
                    if (tipoCodigo > 3 && tipoCodigo!=6) {
                        //Para coste superior a 3 (salvo el 6) se comprueba el importe total
                        if (recibo.IMP_IMPORTE_TOTAL != null) {
                            try {
                                // If sumImportes throws, the trace is printed and the amount for
                                // this receipt stays 0, so the bar still gets a slot.
                                valImporte = AppUtils.sumImportes(recibo.FEC_EXPEDICION, recibo.COD_RECIBO_UNICO, activity.receipts);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        //Para coste hasta 3 (o el 6) se comprueba el importe de las asistenciales
                        String valueAsist = recibo.IMP_IMPORTE_RECIBO;
                        if (!AppUtils.isNotEmpty(valueAsist)) {
                            valueAsist = recibo.IMP_IMPORTE_TOTAL;
                        }
                        if (valueAsist != null) {
                            try {
                                valImporte = AppUtils.sumImportes(recibo.FEC_EXPEDICION, recibo.COD_RECIBO_UNICO, activity.receipts);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    importeImportes.add(valImporte);

                    // Codes above 3 other than 6 still add a 0.0 copago so that all three lists
                    // keep the same length.
                    if (tipoCodigo > 3 && tipoCodigo!=6) {
                        //Para coste superior a 3 (salvo el 6) el copago es 0
                        importeCopago.add(0.0);
                    } else {
                        double valCopago = 0;
                        if (recibo.IMP_IMPORTE_COPAGO != null) {
                            try {
                                valCopago = Double.valueOf(recibo.IMP_IMPORTE_COPAGO.replace(decode(-2116494702539886235L), decode(-2116494711129820827L)));
                                // Unlike the first pass, the zero test here uses this receipt's
                                // own copago, so each zero-copago receipt scans its individual
                                // receipts.
                                if (valCopago == 0 && recibo.ListaRecibosIndividuales != null) {
                                    for (int i1 = 0; i1 < recibo.ListaRecibosIndividuales.size(); i1++) {
                                        if (recibo.ListaRecibosIndividuales.get(i1).IND_TIPO_RECIBO.toUpperCase().contentEquals(decode(-2116494719719755419L))) {
                                            valCopago += Double.valueOf(recibo.ListaRecibosIndividuales.get(i1).IMP_IMPORTE_TOTAL
                                                    .replace(decode(-2116494728309690011L), decode(-2116494736899624603L)));
                                        }
                                    }
                                    decode(-2116494745489559195L);
                                    decode(-2116494797029166747L);
                                    int copagoLevel = AppUtils.logLevel;
                                }
                            } catch (Exception e) {
                                // Any failure, including a parse error partway through the
                                // individual receipts, discards the partial sum and counts this
                                // receipt's copago as 0.
                                e.printStackTrace();
                                valCopago = 0;
                            }
                        }
                        importeCopago.add(valCopago);
                    }

                } else {

                    // The slot created by the first receipt of the same code, in all three
                    // parallel lists.
                    int indexCode = importeTypes.indexOf(tipoCodigo);

                    double valImporte = 0;
                    if (tipoCodigo > 3 && tipoCodigo!=6) {
                        //Para coste superior a 3 (salvo el 6) se comprueba el importe total
                        if (recibo.IMP_IMPORTE_TOTAL != null) {
                            try {
                                valImporte = AppUtils.sumImportes(recibo.FEC_EXPEDICION, recibo.COD_RECIBO_UNICO, activity.receipts);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        //Para coste hasta 3 (o el 6) se comprueba el importe de las asistenciales
                        String valueAsist = recibo.IMP_IMPORTE_RECIBO;
                        if (!AppUtils.isNotEmpty(valueAsist)) {
                            valueAsist = recibo.IMP_IMPORTE_TOTAL;
                        }
                        if (valueAsist != null) {
                            try {
                                valImporte = AppUtils.sumImportes(recibo.FEC_EXPEDICION, recibo.COD_RECIBO_UNICO, activity.receipts);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Adds this receipt's amount into the code's running total, so, for example,
                    // two receipts of 30 and 20 give one bar value of 50.
                    importeImportes.set(indexCode, importeImportes.get(indexCode) + valImporte);


                    // The inverse of the test above: only codes up to 3, and code 6, accumulate
                    // copago; other codes keep the 0.0 placed by their first receipt.
                    if (tipoCodigo <= 3 || tipoCodigo == 6) {
                        double valCopago = 0;
                        if (recibo.IMP_IMPORTE_COPAGO != null) {
                            try {
                                valCopago = Double.valueOf(recibo.IMP_IMPORTE_COPAGO.replace(decode(-2116494925878185627L), decode(-2116494934468120219L)));
                                if (valCopago == 0 && recibo.ListaRecibosIndividuales != null) {
                                    for (int i1 = 0; i1 < recibo.ListaRecibosIndividuales.size(); i1++) {
                                        if (recibo.ListaRecibosIndividuales.get(i1).IND_TIPO_RECIBO.toUpperCase().contentEquals(decode(-2116494943058054811L))) {
                                            valCopago += Double.valueOf(recibo.ListaRecibosIndividuales.get(i1).IMP_IMPORTE_TOTAL
                                                    .replace(decode(-2116494951647989403L), decode(-2116494960237923995L)));
                                        }
                                    }
                                    decode(-2116494968827858587L);
                                    decode(-2116495020367466139L);
                                    int copagoLevel = AppUtils.logLevel;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                valCopago = 0;
                            }
                        }
                        // Adds this receipt's copago into the code's running copago slot.
                        importeCopago.set(indexCode, importeCopago.get(indexCode) + valCopago);
                    }
                }
            }

            // colorIcon starts as gray and is overwritten by cases 4, 5, 6, 9 and the default. It
            // is not reset between bars, so a later case 7 bar takes whatever color the previous
            // bar left, or gray if it comes first.
            int colorIcon = getResources().getColor(R.color.BarGray);
            // Codes 1 to 3 add two bars each, amount then copago; every other code adds a single
            // amount bar. Amounts are cut to int, so 99.9 draws as 99.
            for (int barIndex = 0; barIndex < importeTypes.size(); barIndex++) {

                switch (importeTypes.get(barIndex)) {
                    case 1:

                        BarValue barAsist = new BarValue(8);
                        barAsist.value = importeImportes.get(barIndex).intValue();
                        barAsist.color = activity.getResources().getColor(R.color.BarGreen);

                        // A zero copago is replaced by 2% of the amount using integer division,
                        // then by 1 if still zero. For example, an amount of 250 gives 5, while an
                        // amount of 49 gives 0 and then 1.
                        int copago = importeCopago.get(barIndex).intValue();
                        if (copago == 0) copago = (importeImportes.get(barIndex).intValue() * 2 / 100);
                        if (copago == 0) copago = 1;
                        decode(-2116495149216485019L);
                        decode(-2116495200756092571L);
                        int asistLevel = AppUtils.logLevel;

                        BarValue barCopag = new BarValue(8);
                        barCopag.value = copago;
                        barCopag.color = activity.getResources().getColor(R.color.BarOliver);

                        barChart.a(barAsist);
                        barChart.a(barCopag);
                        break;
                    case 2:

                        BarValue barOdont = new BarValue(8);
                        barOdont.value = importeImportes.get(barIndex).intValue();
                        barOdont.color = activity.getResources().getColor(R.color.BarBlue);

                        // Same fallback as case 1: 2% of the amount, with a floor of 1.
                        int copagoO = importeCopago.get(barIndex).intValue();
                        if (copagoO == 0) {
                            copagoO = (importeImportes.get(barIndex).intValue() * 2 / 100);
                        }
                        if (copagoO == 0) copagoO = 1;
                        BarValue barCopagO = new BarValue(8);
                        barCopagO.value = copagoO;
                        barCopagO.color = activity.getResources().getColor(R.color.BarOliver);

                        barChart.a(barOdont);
                        barChart.a(barCopagO);


                        break;
                    case 3:

                        BarValue barHospitalario = new BarValue(8);
                        barHospitalario.value = importeImportes.get(barIndex).intValue();
                        barHospitalario.color = activity.getResources().getColor(R.color.BarGreen);

                        decode(-2116495269475569307L);
                        decode(-2116495321015176859L);
                        importeImportes.get(barIndex).intValue();
                        int hospLevel = AppUtils.logLevel;

                        // Here the 2% fallback has no floor of 1, so an amount below 50 leaves the
                        // copago bar at 0.
                        int copagoH = importeCopago.get(barIndex).intValue();
                        if (copagoH == 0) {
                            copagoH = (importeImportes.get(barIndex).intValue() * 2 / 100);
                        }
                        decode(-2116495385439686299L);
                        decode(-2116495436979293851L);

                        BarValue barCopagH = new BarValue(8);
                        barCopagH.value = copagoH;
                        barCopagH.color = activity.getResources().getColor(R.color.BarOliver);

                        barChart.a(barHospitalario);
                        barChart.a(barCopagH);

                        break;
                    case 4:

                        // The color set here stays in colorIcon for any later case 7 bar in this
                        // chart.
                        colorIcon = getResources().getColor(R.color.BarPink);

                        //Asignamos el valor del recibo
                        BarValue barIndependencia = new BarValue(8);
                        barIndependencia.value = importeImportes.get(barIndex).intValue();
                        barIndependencia.color = colorIcon;

                        barChart.a(barIndependencia);
                        break;
                    case 5:

                        colorIcon = getResources().getColor(R.color.BarBrown);

                        //Asignamos el valor del recibo
                        BarValue barMultirriesgo = new BarValue(8);
                        barMultirriesgo.value = importeImportes.get(barIndex).intValue();
                        barMultirriesgo.color = colorIcon;

                        barChart.a(barMultirriesgo);

                        break;
                    case 6:

                        colorIcon = getResources().getColor(R.color.BarViolet);

                        //Asignamos el valor del recibo
                        BarValue barHealthteam = new BarValue(8);
                        barHealthteam.value = importeImportes.get(barIndex).intValue();
                        barHealthteam.color = colorIcon;

                        barChart.a(barHealthteam);

                        break;
                    case 7:

                        // No color is set in this case; the bar uses the current colorIcon.
                        BarValue barOtros = new BarValue(8);
                        barOtros.value = importeImportes.get(barIndex).intValue();
                        barOtros.color = colorIcon;

                        barChart.a(barOtros);

                        break;

                    // Code 8 has no case of its own and falls to default with gray.
                    case 9:

                        //Asignamos el color
                        colorIcon = getResources().getColor(R.color.BarTurkey);

                        //Asignamos el valor del recibo
                        BarValue barPharma = new BarValue(8);
                        barPharma.value = importeImportes.get(barIndex).intValue();
                        barPharma.color = colorIcon;

                        barChart.a(barPharma);

                        break;

                    default:

                        //Asignamos el color
                        colorIcon = getResources().getColor(R.color.BarGray);

                        //Asignamos el valor del recibo
                        BarValue barOther = new BarValue(8);
                        barOther.value = importeImportes.get(barIndex).intValue();
                        barOther.color = colorIcon;

                        barChart.a(barOther);
                        break;
                }


            }


            // Receives the month index, which equals the tab index, the value 9 and this fragment.
            barChart.setOnBarClickListener(new MonthBarClickListener(index, 9, this));

            // Every chart starts dimmed at 0.4 alpha.
            barChart.setAlpha(0.4f);
            //Convierto la fecha al mes correspondiente
            tabLabel.setText(formatDate(monthGroups.get(index).code, decode(-2116495505698770587L)).toUpperCase().replace(decode(-2116495535763541659L), decode(-2116495544353476251L)));

            //Visualizamos el importe
            double dbGastTotal = 0;
            // This third pass computes the price shown on the tab. Ramo 1 and 2 take their copago
            // from sumCopagos instead of parsing IMP_IMPORTE_COPAGO; other ramos add only their
            // parsed total.
            double dbCopagTotal = 0;
            // Both sums restart for each month, so each tab shows only its own month.
            for (int indexJ = 0; indexJ < recibosFiltered.size(); indexJ++) {

                int tipo = Integer.parseInt(recibosFiltered.get(indexJ).producto.COD_RAMO);
                if (tipo == 1 || tipo == 2) {

                    String valueAsist = recibosFiltered.get(indexJ).IMP_IMPORTE_RECIBO;
                    if (!AppUtils.isNotEmpty(valueAsist)) {
                        valueAsist = recibosFiltered.get(indexJ).IMP_IMPORTE_TOTAL;
                    }
                    if (valueAsist != null) {
                        dbGastTotal += AppUtils.sumImportes(recibosFiltered.get(indexJ).FEC_EXPEDICION, recibosFiltered.get(indexJ).COD_RECIBO_UNICO, activity.receipts);
                    }
                    if (recibosFiltered.get(indexJ).IMP_IMPORTE_COPAGO != null) {
                        // IMP_IMPORTE_COPAGO is only tested for null here; the amount comes from
                        // sumCopagos over the receipt's date and unique code.
                        dbCopagTotal += AppUtils.sumCopagos(recibosFiltered.get(indexJ).FEC_EXPEDICION, recibosFiltered.get(indexJ).COD_RECIBO_UNICO, activity.receipts);
                    }

                } else {

                    // As in the first pass, a null total on ramos other than 1 and 2 adds nothing
                    // to the price.
                    if (recibosFiltered.get(indexJ).IMP_IMPORTE_TOTAL != null) {
                        dbGastTotal += Double.valueOf(recibosFiltered.get(indexJ).IMP_IMPORTE_TOTAL
                                .replace(decode(-2116495548648443547L), decode(-2116495557238378139L)));
                    }

                }

            }
            // Every chart gets the same maximo, so bar heights can be compared between months. A
            // month whose bars all round to 0 still shares that scale.
            barChart.setBarMaxValue(maximo);
            // The price is amount plus copago, formatted with the device's default locale and
            // followed by a fixed suffix. For example, 120.5 plus 10 formats the value 130.5.
            tabPrice.setText(String.format(Locale.getDefault(), decode(-2116495565828312731L),
                    dbGastTotal + dbCopagTotal).concat(decode(-2116495587303149211L)));

            // Tab 0 is drawn highlighted at full alpha and 15 dp, and the others at 0.4 and 13 dp.
            // This matches the list, which starts on month 0.
            if (index == 0) {
                tabPrice.setAlpha(1f);
                tabPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tabLabel.setAlpha(1f);
            } else {
                tabPrice.setAlpha(0.4f);
                tabPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tabLabel.setAlpha(0.4f);
            }


            // The tab uses the inflated header as its custom view, so the chart, price and label
            // appear inside the tab itself.
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(headerLayout);

            // Tabs are appended in monthGroups order, which keeps tab index and month index equal.
            tabLayout.addTab(tab);

        }

        //Listener del tabLayout
        tabLayout.addOnTabSelectedListener(new TabAlphaListener(this));
        // Both listeners are added on each call of showCharts, next to any added by earlier calls.
        tabLayout.addOnTabSelectedListener(new FadeOutListener(this));

        //Actualizo el listview en el fragment

        if (monthGroups != null && monthGroups.size() > 0) {

            // The list starts on monthGroups entry 0, which is tab 0, the one drawn highlighted.
            // monthGroups is empty when every receipt is outside the year window or failed
            // grouping; then no adapter is set.
            recibos = getRecibosForPeriod(monthGroups.get(0).code);

            // The adapter gets the same list object as the recibos field, which the click handler
            // also reads.
            adapter = new ReceiptAdapter(HomeChartFragment.this, recibos);
            listView.setAdapter(adapter);
            // The hint is posted at most once per activity, because the flag is set as soon as the
            // task is queued. The Handler posts the PendingTask 100 ms later on the looper of the
            // thread that created it.
            if (!activity.hintShown) {
                final Handler handler = new Handler();
                handler.postDelayed(new PendingTask(0, HomeChartFragment.this), 100);
                activity.hintShown = true;
            }
        }

        // ListView Item Click Listener
        listView.setOnItemClickListener((parent, v, position, id) -> {
            // The lambda reads the recibos field when the row is clicked, so if recibos is
            // replaced without changing the adapter, positions can point at a different list.
            android.content.Intent intent = new android.content.Intent(activity, fennorix.virtual.ConsultaReciboActivity.class);
            // The receipt and its producto are each serialized with Gson and sent as two separate
            // extras.
            intent.putExtra(strings.StringDecryptor.decrypt(-2116448377022631579L), new com.google.gson.Gson().toJson(recibos.get(position)));
            intent.putExtra(strings.StringDecryptor.decrypt(-2116448407087402651L), new com.google.gson.Gson().toJson(recibos.get(position).producto));
            startActivity(intent);
        });

    }

    // ---------------------------------------------------------------

    public final void groupRecibosByMonth() {

        // Builds one Totals per month key. minimum accumulates the month's amount and maximum its
        // copago. A receipt that throws is skipped; the remaining receipts are still grouped and
        // sorted.
        Calendar cal = Calendar.getInstance();
        // Only months from two years before the current calendar year onward start a new group; if
        // the current year is Y, receipts from Y-2, Y-1 and Y qualify.
        int minYear = cal.get(Calendar.YEAR) - 2;
        // Both lists are recreated on every call, so repeated calls never double-count.
        monthGroups = new ArrayList<>();
        monthKeys = new ArrayList<>();
        // Every receipt is handled inside its own try, so one bad receipt only drops itself from
        // the grouping.
        for (int i = 0; i < activity.receipts.size(); i++) {
            try {

                DatosRecibo recibo = activity.receipts.get(i);

                // A FEC_EXPEDICION shorter than seven characters throws here, and the receipt is
                // skipped by the catch.
                String key = recibo.FEC_EXPEDICION.substring(0, 7);
                // A non-numeric year makes the parseInt in the group test throw, which also skips
                // the receipt.
                String fecAnyo = recibo.FEC_EXPEDICION.substring(0, 4);

                double totalDobs = 0;
                String totalUs = recibo.IMP_IMPORTE_RECIBO;
                if (!AppUtils.isNotEmpty(totalUs)) {
                    totalUs = recibo.IMP_IMPORTE_TOTAL;
                }
                // When either amount field is set, the month amount comes from sumImportes over
                // this receipt's date and unique code rather than from the field itself.
                if (totalUs != null) {
                    totalDobs = AppUtils.sumImportes(recibo.FEC_EXPEDICION, recibo.COD_RECIBO_UNICO, activity.receipts);
                } else if (recibo.IMP_IMPORTE_TOTAL != null) {
                    totalDobs = Double.valueOf(recibo.IMP_IMPORTE_TOTAL.replace(decode(-2116493560078585499L), decode(-2116493568668520091L)));
                }
                // IMP_IMPORTE_COPAGO is read without a null check here, so a null skips this
                // receipt through the catch below.
                double valCopago = Double.valueOf(recibo.IMP_IMPORTE_COPAGO.replace(decode(-2116493577258454683L), decode(-2116493585848389275L)));
                // Only a zero copago triggers the scan of individual receipts, whose matching
                // totals are then added into valCopago.
                if (valCopago == 0 && recibo.ListaRecibosIndividuales != null) {
                    for (int i1 = 0; i1 < recibo.ListaRecibosIndividuales.size(); i1++) {
                        if (recibo.ListaRecibosIndividuales.get(i1).IND_TIPO_RECIBO.toUpperCase().contentEquals(decode(-2116493594438323867L))) {
                            valCopago += Double.valueOf(recibo.ListaRecibosIndividuales.get(i1).IMP_IMPORTE_TOTAL
                                    .replace(decode(-2116493603028258459L), decode(-2116493611618193051L)));
                        }
                    }
                    decode(-2116493620208127643L);
                    decode(-2116493671747735195L);
                    int level = AppUtils.logLevel;
                }
                decode(-2116493796301786779L);
                decode(-2116493847841394331L);
                decode(-2116493890791067291L);
                decode(-2116493938035707547L);
                //Añadimos el elemento al grupo
                if (!monthKeys.contains(key) && minYear <= Integer.parseInt(fecAnyo)) {

                    Totals month = new Totals();
                    month.code = key;
                    month.label = recibo.FEC_EXPEDICION;
                    month.minimum = totalDobs;
                    month.maximum = valCopago;

                    monthGroups.add(0, month);
                    monthKeys.add(0, key);

                } else if (monthKeys.contains(key)) {

                    //Sumamos los importes al mes ya existente
                    int pos = monthKeys.indexOf(key);
                    // Merging adds the amount and copago into the existing month, so, for example,
                    // an existing 100 and 5 plus a receipt of 40 and 2 becomes 140 and 7.
                    double totalRecibos = monthGroups.get(pos).minimum + totalDobs;
                    double dbCopag = monthGroups.get(pos).maximum + valCopago;
                    // A fresh Totals replaces the entry instead of changing the old object,
                    // keeping code and label from the first receipt of that month.
                    Totals m = new Totals();
                    m.minimum = totalRecibos;
                    m.maximum = dbCopag;
                    m.label = monthGroups.get(pos).label;
                    m.code = monthGroups.get(pos).code;
                    monthGroups.set(pos, m);
                    decode(-2116493989575315099L);
                    decode(-2116494041114922651L);
                    decode(-2116494084064595611L);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only monthGroups is sorted; monthKeys keeps its insertion order.
        Collections.sort(monthGroups, new RecordComparator(19));
    }

    // ---------------------------------------------------------------

    public final ArrayList<DatosRecibo> getRecibosForPeriod(String period) {

        // Collects the receipts whose FEC_EXPEDICION contains period, keeping one per
        // COD_RECIBO_UNICO; duplicados holds the codes at the same indexes as result.
        ArrayList<DatosRecibo> result = new ArrayList<>();
        ArrayList<String> duplicados = new ArrayList<>();
        int index;
        for (int i = 0; i < activity.receipts.size(); i++) {

            // This is a substring test, not a prefix test, so the period may match anywhere in the
            // date string.
            if (activity.receipts.get(i).FEC_EXPEDICION.contains(period)) {
                if (!duplicados.contains(activity.receipts.get(i).COD_RECIBO_UNICO)) {
                    duplicados.add(activity.receipts.get(i).COD_RECIBO_UNICO);
                    result.add(activity.receipts.get(i));
                } else {
                    index = duplicados.indexOf(activity.receipts.get(i).COD_RECIBO_UNICO);
                    // For a repeated code, a receipt whose product tipo is 1 replaces one of tipo
                    // 2; any other pairing keeps the first one seen. For example, A with tipo 2
                    // and then B with tipo 1 and the same code yield only B.
                    if (result.get(index).producto.getTipo() == 2 && activity.receipts.get(i).producto.getTipo() == 1) {
                        // Removing at the same index in both lists and appending to both keeps
                        // them aligned; the later sort fixes the order.
                        duplicados.remove(index);
                        result.remove(index);
                        result.add(activity.receipts.get(i));
                        duplicados.add(activity.receipts.get(i).COD_RECIBO_UNICO);
                    }
                }
            }
        }
        // The result is always sorted with RecordComparator(20) before it is returned, so callers
        // get the same order whatever the input order.
        Collections.sort(result, new RecordComparator(20));
        return result;
    }


    // ---------------------------------------------------------------
    // onCreateView
    // ---------------------------------------------------------------

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        decode(-2116493452704403099L);
        decode(-2116493504244010651L);
        int level = AppUtils.logLevel;

        //Infla view
        rootView = inflater.inflate(R.layout.view_homechart, container, false);

        //referencia a la HomeActivity
        activity = (HomeActivity) getActivity();

        // The empty view is hidden first; it only becomes visible through the receiptsReady checks
        // here or in showCharts.
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);


        // For example, on a 1920 px tall screen with 30 dp equal to 90 px, the peek height is 960
        // minus 90, or 870 px.
        int heightBottom = AppUtils.getScreenHeight(activity) / 2 - AppUtils.dpToPx(activity, 30);

        LinearLayout bottomSheet = (LinearLayout) rootView.findViewById(R.id.bottomSheet);
        // The sheet's full height is the screen height minus the navigation bar's minimum size and
        // a 50 dp margin.
        bottomSheet.getLayoutParams().height = AppUtils.getScreenHeight(activity) - (int) getResources().getDimension(R.dimen.navigation_bar_min_size) - AppUtils.dpToPx(activity, 50);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setPeekHeight(heightBottom);
        // The sheet starts hidden; showCharts collapses it to the peek height only when receipts
        // exist, so with no receipts it stays hidden.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        //Valido si se han descargado los recibos principales
        if (activity.receipts != null && activity.receipts.size() > 0) {

            // The charts are built right away only when receipts are already loaded.
            showCharts();

        } else if (activity.receiptsReady) {
            // With no receipts but the download reported as finished, the empty message is shown;
            // if the download is not finished, the view stays blank.
            emptyView.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    // ---------------------------------------------------------------

}
