/*
 * Declares a final, empty subclass of legacy.LegacyCompatBase with no behaviour of its own.
 */
package app.bridge;

public final class LegacyCompatBridge extends legacy.LegacyCompatBase {}
