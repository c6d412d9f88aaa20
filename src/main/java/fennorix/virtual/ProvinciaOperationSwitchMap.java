/*
 * Translates the four RequestType constants used in the province and address flow into cases 1 to
 * 4 for a switch, with 0 for every other type. Each lookup is guarded separately, so a constant
 * missing at run time only leaves its own slot at 0.
 */
package fennorix.virtual;

import app.login.RequestType;

public abstract class ProvinciaOperationSwitchMap {
    /**
     * One slot per RequestType value, indexed by ordinal; unassigned slots default to 0.
     */
    public static final int[] $SwitchMap$requests$RequestType = new int[RequestType.values().length];

    static {
        try {
            $SwitchMap$requests$RequestType[RequestType.GET_POBLACIONES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$requests$RequestType[RequestType.GET_PROVINCIAS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$requests$RequestType[RequestType.OBTENER_DIRECCION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$requests$RequestType[RequestType.SOLICITAR_TARJETA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
