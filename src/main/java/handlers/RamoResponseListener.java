package handlers;

import fennorix.virtual.Home.HomeActivity;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.RespuestaRecibosImpagados;

import java.util.List;

import app.network.ApiRequestTask;
import listeners.ResponseListener;

/**
 * Receives the unpaid receipts of one ramo, requested by HomeActivity.loadUnpaidReceipts (mode 7)
 * for the product at productIndex. The receipts join the activity's unpaid list; a ramo whose
 * request failed goes to receiptItems (missing) and one that answered without receipts to
 * receiptProducts (not found), both by DES_SUBRAMO, as RecibosImpagadosActivity reads them. Every
 * answer, good or bad, is counted in unpaidResponses so the polling task can tell when all
 * requests have come back; a failing Result is kept in unpaidErrors.
 */
public class RamoResponseListener implements ResponseListener {

    public final HomeActivity activity;
    public final List ramos;
    public final int productIndex;
    public final int mode;

    public RamoResponseListener(HomeActivity activity, List ramos, int productIndex, int mode) {
        this.activity = activity;
        this.ramos = ramos;
        this.productIndex = productIndex;
        this.mode = mode;
    }

    @Override
    public void onResponse(ApiRequestTask task) {
        HomeActivity activity = this.activity;
        String subramo = null;
        try {
            Producto producto = activity.products.get(productIndex);
            subramo = producto.DES_SUBRAMO;
            if (!ramos.contains(subramo)) {
                ramos.add(subramo);
            }
            Object obj = task.parseResponse();
            if (obj instanceof RespuestaRecibosImpagados && ((RespuestaRecibosImpagados) obj).Result == 0) {
                RespuestaRecibosImpagados response = (RespuestaRecibosImpagados) obj;
                if (response.ListaReciboIndividual != null && response.ListaReciboIndividual.size() > 0) {
                    activity.unpaidReceiptList.addAll(response.ListaReciboIndividual);
                } else if (activity.receiptProducts != null) {
                    activity.receiptProducts.add(subramo);
                }
            } else {
                if (obj instanceof RespuestaRecibosImpagados) {
                    activity.unpaidErrors = ((RespuestaRecibosImpagados) obj).Result;
                }
                if (activity.receiptItems != null) {
                    activity.receiptItems.add(subramo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (subramo != null && activity.receiptItems != null) {
                activity.receiptItems.add(subramo);
            }
        } finally {
            activity.unpaidResponses++;
        }
    }
}
