/*
 * Fills a static lookup table once, when the class is initialised, using the RequestType constants
 * present at runtime; callers read it as switchMap[type.ordinal()].
 */
package fennorix.virtual.Home;

import app.login.RequestType;

/**
 * Maps each RequestType ordinal to a case label from 1 to 9. Constants not listed keep 0, the
 * array's default value.
 */
public abstract class RequestTypeSwitchMap {

    /**
     * Lookup table mapping {@link RequestType} ordinals to switch case labels.
     */
    public static final int[] switchMap;

    static {
        // Sized from values().length so every ordinal has a slot; an enum of 20 constants gives
        // indices 0 to 19.
        switchMap = new int[RequestType.values().length];
        try {
            // NoSuchFieldError is thrown if the RequestType loaded at runtime has no constant of
            // this name; catching it leaves that slot at 0 and lets the remaining entries still be
            // filled.
            switchMap[RequestType.IMAGEN_USUARIO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[RequestType.OBTENER_PRODUCTOS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[RequestType.CARGA_LISTA_NOTIFICACIONES.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[RequestType.OBTENER_POLIZAS_PRODUCTO.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[RequestType.VISIBILIDAD_FUNCIONALIDADES_ASEGURADO.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[RequestType.VISIBILIDAD_FUNCIONALIDADES_TOMADOR.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[RequestType.OBTENER_BANNERS_APP.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[RequestType.OBTENER_POLIZAS_FUNCIONALIDADES.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[RequestType.CONSULTA_CITAS.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
