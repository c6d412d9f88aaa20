/*
 * Lookup table that gives each RequestType ordinal a case number for switching: 1 for
 * OBTENER_DATOS_POLIZA, 2 for CONSULTA_DATOS_PERSONALES and 0 for any other constant.
 */
package fennorix.virtual;

import app.login.RequestType;

public abstract class ConsultaTypeSwitchMap {
    public static final int[] $SwitchMap$api$RequestType = new int[RequestType.values().length];

    static {
        try {
            $SwitchMap$api$RequestType[RequestType.OBTENER_DATOS_POLIZA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$api$RequestType[RequestType.CONSULTA_DATOS_PERSONALES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
