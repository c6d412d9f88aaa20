/*
 * Maps RequestType ordinals to switch case numbers, so only INSERT_PREGUNTA maps to 1. Every other
 * constant keeps the default 0.
 */
package fennorix.virtual;

import app.login.RequestType;

/**
 * Switch lookup table for RequestType.
 */
public abstract class InsertPreguntaSwitchMap {

	public static final int[] $SwitchMap$login$RequestType = new int[RequestType.values().length];

	static {
		// Catching NoSuchFieldError lets the table load even when that constant is absent at run
		// time.
		try {
			$SwitchMap$login$RequestType[RequestType.INSERT_PREGUNTA.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
	}

}
