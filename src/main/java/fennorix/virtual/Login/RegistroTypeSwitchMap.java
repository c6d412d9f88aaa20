/*
 * Maps RequestType ordinals to switch labels: REGISTRO_USUARIO_DEPORTIVO gets 1, and every other
 * type stays 0.
 */
package fennorix.virtual.Login;

import app.login.RequestType;

public abstract class RegistroTypeSwitchMap {
    public static final int[] $SwitchMap$login$RequestType = new int[RequestType.values().length];

    static {
        try {
            $SwitchMap$login$RequestType[RequestType.REGISTRO_USUARIO_DEPORTIVO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
