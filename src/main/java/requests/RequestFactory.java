package requests;

import java.util.LinkedHashMap;

/**
 * The parameters of the services request of one kind of frequent authorization
 * (OBTENER_PRESTACIONES), named as the other request factories (app.maps.bridge.RequestParams)
 * name them.
 */
public class RequestFactory {

    public static LinkedHashMap<String, Object> buildServicesRequest(int idTipoPrestacion, int code) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("IdTipoPrestacion", idTipoPrestacion);
        params.put("appCode", code);
        return params;
    }
}
