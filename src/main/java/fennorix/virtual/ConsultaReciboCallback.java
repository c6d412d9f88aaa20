/*
 * Handles the response to one product's receipt query; position picks that product in
 * activity.productos. onResponse parses the response and passes it to agregarRecibo. agregarRecibo
 * tags each returned receipt with its product and appends it to listaRecibosIndividuales, records
 * the product's branch and sub-branch pair, and adds the product code to listaRecibos while no
 * request has yet returned receipts. Every call that completes without an exception advances
 * requestIndex.
 */
package fennorix.virtual;

import fennorix.virtual.Respuestas.DatosRecibo;
import fennorix.virtual.Respuestas.Producto;
import fennorix.virtual.Respuestas.RespuestaRecibos;
import fennorix.virtual.Utils.AppUtils;

import callbacks.ResponseListener;
import app.network.ApiRequestTask;
import strings.StringDecryptor;

public final class ConsultaReciboCallback implements ResponseListener {
    public final ConsultaReciboActivity activity;
    /**
     * Index into activity.productos for the product this request asked about.
     */
    public final int position;

    public ConsultaReciboCallback(ConsultaReciboActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResponse(ApiRequestTask activity) {
        try {
            // This first block only inspects the response. An exception here is logged, and
            // processing still goes on to agregarRecibo below.
            if (activity.parseResponse() != null && AppUtils.isNotEmpty(activity.parseResponse().toString())) {
                String TAG = ConsultaReciboActivity.DEFAULT_VALUE + StringDecryptor.decode(-2116447676942962331L);
                activity.parseResponse().toString();
            }
        } catch (Exception error) {
            try {
                error.printStackTrace();
            } catch (Exception error1) {
                error1.printStackTrace();
                return;
            }
        }

        try {
            Object response = activity.parseResponse();
            // agregarRecibo is called even for a null response, because it checks the type itself
            // and still advances requestIndex.
            this.agregarRecibo(response, position, this.activity);
        } catch (Exception error2) {
            error2.printStackTrace();
        }
    }

    /**
     * Servicio para agregar recibos a la lista contorme se van obteniendo los detalles por producto.
     */
    private void agregarRecibo(Object response, int position, ConsultaReciboActivity activity) {
        try {
            if (response != null && response instanceof RespuestaRecibos) {
                RespuestaRecibos receipResponseObj = (RespuestaRecibos) response;
                String jsonTag = ConsultaReciboActivity.DEFAULT_VALUE + StringDecryptor.decode(-2116447870216490651L);
                (new com.google.gson.Gson()).toJson(receipResponseObj);
                // Receipts are added, and esPrimeraPeticion is cleared, only when Result is 0 and
                // the list is non-empty.
                if (receipResponseObj.Result == 0) {
                    if (receipResponseObj.ListaRecibosUnicos != null && receipResponseObj.ListaRecibosUnicos.size() > 0) {
                        String nombrePro = StringDecryptor.decode(-2116447943230934683L) + ((Producto) activity.productos.get(position)).COD_PRODUCTO + StringDecryptor.decode(-2116448123619561115L) + receipResponseObj.ListaRecibosUnicos.get(0).IMP_IMPORTE_RECIBO + StringDecryptor.decode(-2116448170864201371L) + ((Producto) activity.productos.get(position)).DES_PRODUCTO_WEB;

                        for (int reciboUniInde = 0; reciboUniInde < receipResponseObj.ListaRecibosUnicos.size(); ++reciboUniInde) {
                            DatosRecibo reciboUnico = receipResponseObj.ListaRecibosUnicos.get(reciboUniInde);
                            // Each receipt keeps a reference to its product, so the combined list
                            // can be shown per product.
                            reciboUnico.producto = (Producto) activity.productos.get(position);
                            activity.listaRecibosIndividuales.add(reciboUnico);
                        }

                        activity.esPrimeraPeticion = false;
                    }
                }

                // The branch and sub-branch pair is recorded for every RespuestaRecibos, whatever
                // its Result.
                activity.combinacionesRamo.add(StringDecryptor.decode(-2116448230993743515L) + ((Producto) activity.productos.get(position)).COD_RAMO + StringDecryptor.decode(-2116448235288710811L) + ((Producto) activity.productos.get(position)).COD_SUBRAMO);
            }

            // A response that has just delivered receipts has already cleared the flag, so only
            // products handled before the first successful response are added here.
            if (activity.esPrimeraPeticion) {
                activity.listaRecibos.add(((Producto) activity.productos.get(position)).COD_PRODUCTO);
            }

            String resumen = ConsultaReciboActivity.DEFAULT_VALUE + StringDecryptor.decode(-2116448243878645403L) + ((Producto) activity.productos.get(position)).DES_PRODUCTO_WEB + StringDecryptor.decode(-2116448291123285659L) + AppUtils.DEFAULT_CODE;
            // The counter advances on every path that reaches this point, including null or
            // unexpected responses; it is skipped only when an exception is thrown earlier.
            activity.requestIndex++;
        } catch (Exception error) {
            error.printStackTrace();
        }
    }
}
