/*
 * Lookup table that gives MODIFICACION_CITA's ordinal the case number 1 and every other
 * RequestType 0, for switching on request types.
 */
package fennorix.virtual;

import app.login.RequestType;

public abstract class ModificacionSwitchMap {
    public static final int[] $SwitchMap$api$RequestType = new int[RequestType.values().length];

    static {
        try {
            $SwitchMap$api$RequestType[RequestType.MODIFICACION_CITA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
