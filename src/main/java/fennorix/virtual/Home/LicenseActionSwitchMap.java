package fennorix.virtual.Home;

import app.login.RequestType;

/**
 * Maps RequestType ordinals to case numbers 1–3. The array is sized to every constant, so any
 * ordinal is in range, and types not listed read 0.
 */
public abstract class LicenseActionSwitchMap {
	// Case index for each request type handled by the license screen
	public static final int[] REQUEST_TYPE_CASES = new int[RequestType.values().length];

	static {
		try {
			REQUEST_TYPE_CASES[RequestType.ACTUALIZAR_IMAGEN_LICENCIA.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
			// Constant missing at run time; its slot stays unmapped
		}
		try {
			REQUEST_TYPE_CASES[RequestType.BORRAR_IMAGEN_LICENCIA.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
			// Constant missing at run time; its slot stays unmapped
		}
		try {
			REQUEST_TYPE_CASES[RequestType.ACTUALIZAR_DATOS_LICENCIA.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
			// Constant missing at run time; its slot stays unmapped
		}
	}
}
