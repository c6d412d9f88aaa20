package params;

import java.util.LinkedHashMap;

/**
 * The parameters of the receipts requests of one product (OBTENER_RECIBOS,
 * OBTENER_RECIBOS_IMPAGADOS_RAMO), in the order they are sent, named as the other request
 * factories (app.maps.bridge.RequestParams) name them.
 */
public class PolizaRequestBuilder {

    public static LinkedHashMap<String, Object> buildParams(int codRamo, int codSubramo, int code, String numeroDocumento, String idUsuario) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("COD_RAMO", codRamo);
        params.put("COD_SUBRAMO", codSubramo);
        params.put("appCode", code);
        params.put("NumeroDocumento", numeroDocumento);
        params.put("IdUsuario", idUsuario);
        return params;
    }
}
