/*
 * Handles the results of home-screen API calls made per product: mode selects how the parsed
 * response is used, and productIndex names the product in the activity's products list. Mode 0
 * adds new cards to the activity's list, tags them with the product index, starts a background
 * task for each and publishes the list on the User singleton. Mode 1 stores receipts for the
 * product and records products that produced none. Any other mode files receipts into a separate
 * list. Each mode increments its own response counter on the activity.
 */
package fennorix.virtual.Home;

import android.os.AsyncTask;

import fennorix.virtual.DataModel.User;
import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.RespuestaObtenerTarjetasSolicitudes;
import fennorix.virtual.Respuestas.RespuestaRecibos;
import fennorix.virtual.Respuestas.Tarjeta;
import fennorix.virtual.Utils.AppUtils;
import com.google.gson.Gson;
import listener.ResponseListener;
import app.network.ApiRequestTask;
import strings.StringDecryptor;

public final class HomeReceiptsCallback implements ResponseListener {

    /**
     * Chooses the branch taken in onResponse.
     */
    public final int mode;
    public final HomeActivity activity;
    /**
     * Index into activity.products; modes 1 and default read that list at this index, so an
     * out-of-range index throws inside their try blocks.
     */
    public final int productIndex;

    public HomeReceiptsCallback(HomeActivity activity, int productIndex, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.productIndex = productIndex;
    }

    @Override
    public final void onResponse(ApiRequestTask task) {
        final int productIndex = this.productIndex;
        HomeActivity activity = this.activity;

        switch (this.mode) {
            case 0:
                try {
                    Object obj = task.parseResponse();
                    if (obj != null && obj instanceof RespuestaObtenerTarjetasSolicitudes) {
                        RespuestaObtenerTarjetasSolicitudes response =
                                (RespuestaObtenerTarjetasSolicitudes) obj;
                        int logLevel = AppUtils.logLevel;
                        StringDecryptor.decrypt(-2116513321223114395L);
                        new Gson().toJson(response);
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        // Result is checked before size here, so a failure Result does not read
                        // ListaTarjetas.
                        if (response.Result == 0 && response.ListaTarjetas.size() > 0) {
                            for (int i = 0; i < response.ListaTarjetas.size(); i++) {
                                // contains relies on Tarjeta's equals, so a card already in
                                // lastActivityList from an earlier response is neither tagged nor
                                // processed again.
                                if (response.ListaTarjetas.get(i) != null &&
                                        !activity.lastActivityList.contains(response.ListaTarjetas.get(i))) {
                                    // Cards get the index of the product whose request returned
                                    // them; cards from the product at index 2 get tipoproducto 2.
                                    response.ListaTarjetas.get(i).tipoproducto = productIndex;
                                    activity.lastActivityList.add((Tarjeta) response.ListaTarjetas.get(i));
                                    // SERIAL_EXECUTOR runs these tasks one at a time in the order
                                    // they were submitted, behind any other AsyncTask queued on
                                    // that executor.
                                    new HomeBackgroundTask(activity, response.ListaTarjetas.get(i))
                                            .executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[0]);
                                    if (activity.lastActivityList != null && activity.lastActivityList.size() > 0) {
                                        // Assigns the list itself, not a copy, so cards added to
                                        // lastActivityList later are also seen through the User
                                        // singleton.
                                        User.getInstance().listatarjetastempHome = activity.lastActivityList;
                                    }
                                }
                            }
                        }
                    }
                    // Inside the try, so a response that throws while being handled is not
                    // counted.
                    activity.lastActivityResponses++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                try {
                    // This first try only reads the response; because it is separate, a failure
                    // here does not stop the receipts from being stored below.
                    if (task.parseResponse() != null &&
                            AppUtils.isNotEmpty(task.parseResponse().toString())) {
                        int logLevel = AppUtils.logLevel;
                        StringDecryptor.decrypt(-2116515954038066843L);
                        task.parseResponse().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Object obj = task.parseResponse();
                    if (obj != null && obj instanceof RespuestaRecibos) {
                        RespuestaRecibos response = (RespuestaRecibos) obj;
                        int logLevel = AppUtils.logLevel;
                        StringDecryptor.decrypt(-2116516147311595163L);
                        new Gson().toJson(response);
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        // Failed or empty responses add no receipts and leave receiptsSkipped as
                        // it was.
                        if (response.Result == 0 && response.ListaRecibosUnicos != null &&
                                response.ListaRecibosUnicos.size() > 0) {
                            StringDecryptor.decrypt(-2116516220326039195L);
                            String productCode = ((Producto) activity.products.get(productIndex)).COD_PRODUCTO;
                            StringDecryptor.decrypt(-2116516400714665627L);
                            String importeRecibo = response.ListaRecibosUnicos.get(0).IMP_IMPORTE_RECIBO;
                            StringDecryptor.decrypt(-2116516447959305883L);
                            String descProducto = ((Producto) activity.products.get(productIndex)).DES_PRODUCTO_WEB;
                            // Every receipt is linked to the same product object; with two
                            // receipts for the product at index 1, receipts grows by two and both
                            // point to products.get(1).
                            for (int i = 0; i < response.ListaRecibosUnicos.size(); i++) {
                                DatosRecibo recibo = response.ListaRecibosUnicos.get(i);
                                recibo.producto = (Producto) activity.products.get(productIndex);
                                activity.receipts.add(recibo);
                            }
                            // receiptsSkipped is shared by all mode-1 callbacks: once any product
                            // returns receipts it is false, and later products without receipts
                            // are no longer listed below.
                            activity.receiptsSkipped = false;
                        }
                        // Recorded for any RespuestaRecibos response whatever its Result, so a
                        // product counts as synced even with no receipts; the entry is a fixed
                        // prefix, COD_RAMO, a fixed separator and COD_SUBRAMO.
                        activity.syncedItems.add(StringDecryptor.decrypt(-2116516508088848027L) +
                                ((Producto) activity.products.get(productIndex)).COD_RAMO +
                                StringDecryptor.decrypt(-2116516512383815323L) +
                                ((Producto) activity.products.get(productIndex)).COD_SUBRAMO);
                    }
                    // Runs for every response, including ones that are not RespuestaRecibos, so
                    // while the flag is still set each such product's code is added.
                    if (activity.receiptsSkipped) {
                        activity.receiptProductList.add(
                                ((Producto) activity.products.get(productIndex)).COD_PRODUCTO);
                    }
                    int logLevel = AppUtils.logLevel;
                    StringDecryptor.decrypt(-2116516520973749915L);
                    String desc = ((Producto) activity.products.get(productIndex)).DES_PRODUCTO_WEB;
                    StringDecryptor.decrypt(-2116516568218390171L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                    // Inside the try, so a failure above, such as a productIndex beyond the end of
                    // products, leaves this index unchanged.
                    activity.receiptIndex++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    if (task.parseResponse() != null &&
                            AppUtils.isNotEmpty(task.parseResponse().toString())) {
                        int logLevel = AppUtils.logLevel;
                        StringDecryptor.decrypt(-2116516619757997723L);
                        task.parseResponse().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Object obj = task.parseResponse();
                    if (obj != null && obj instanceof RespuestaRecibos) {
                        RespuestaRecibos response = (RespuestaRecibos) obj;
                        int logLevel = AppUtils.logLevel;
                        StringDecryptor.decrypt(-2116516813031526043L);
                        new Gson().toJson(response);
                        int defaultCode = AppUtils.DEFAULT_CODE;
                        // Same checks as mode 1, but receipts go to receiptActivities, and
                        // receiptsSkipped and receiptProductList are not touched.
                        if (response.Result == 0 && response.ListaRecibosUnicos != null &&
                                response.ListaRecibosUnicos.size() > 0) {
                            StringDecryptor.decrypt(-2116516907520806555L);
                            String productCode = ((Producto) activity.products.get(productIndex)).COD_PRODUCTO;
                            StringDecryptor.decrypt(-2116517109384269467L);
                            String importeRecibo = response.ListaRecibosUnicos.get(0).IMP_IMPORTE_RECIBO;
                            StringDecryptor.decrypt(-2116517156628909723L);
                            String descProducto = ((Producto) activity.products.get(productIndex)).DES_PRODUCTO_WEB;
                            for (int i = 0; i < response.ListaRecibosUnicos.size(); i++) {
                                DatosRecibo recibo = response.ListaRecibosUnicos.get(i);
                                recibo.producto = (Producto) activity.products.get(productIndex);
                                activity.receiptActivities.add(recibo);
                            }
                        }
                        // Same synced-item entry as in mode 1, made for any RespuestaRecibos
                        // response.
                        activity.syncedItems.add(StringDecryptor.decrypt(-2116517216758451867L) +
                                ((Producto) activity.products.get(productIndex)).COD_RAMO +
                                StringDecryptor.decrypt(-2116517221053419163L) +
                                ((Producto) activity.products.get(productIndex)).COD_SUBRAMO);
                    }
                    int logLevel = AppUtils.logLevel;
                    StringDecryptor.decrypt(-2116517229643353755L);
                    String desc = ((Producto) activity.products.get(productIndex)).DES_PRODUCTO_WEB;
                    StringDecryptor.decrypt(-2116517276887994011L);
                    int defaultCode = AppUtils.DEFAULT_CODE;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside every try, so this counter rises once per response even when parsing or
                // the product lookup throws, unlike the counters of the other two modes.
                activity.receiptActivityResponses++;
                break;
        }
    }
}
