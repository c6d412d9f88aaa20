/*
 * Lookup table that turns a RequestType ordinal into a switch case number for the password-update
 * request.
 */
package app.settings;

import app.login.RequestType;

// Maps RequestType ordinals to switch case numbers
public abstract class UpdatePasswordSwitchMap {
    /**
     * Sized to cover every RequestType constant; each slot stays 0 except the one set below.
     */
    public static final int[] REQUEST_TYPE_CASES = new int[RequestType.values().length];

    static {
        try {
            // A NoSuchFieldError is caught and ignored, which leaves the slot at 0.
            REQUEST_TYPE_CASES[RequestType.ACTUALIZAR_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
