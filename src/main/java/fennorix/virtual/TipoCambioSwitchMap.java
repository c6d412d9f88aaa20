/*
 * Maps RequestType ordinals to switch case numbers: INSERT_SOLICITUD_CAMBIO_DATOS_PERSONALES gets
 * 1 and every other slot stays 0.
 */
package fennorix.virtual;

import app.login.RequestType;

public abstract class TipoCambioSwitchMap {
    public static final int[] $SwitchMap$requests$RequestType = new int[RequestType.values().length];

    static {
        // NoSuchFieldError is ignored, so a missing constant just leaves its slot at 0.
        try {
            $SwitchMap$requests$RequestType[RequestType.INSERT_SOLICITUD_CAMBIO_DATOS_PERSONALES.ordinal()] = 1;
        }
        catch (final NoSuchFieldError ex) {}
    }
}
