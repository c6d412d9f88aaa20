/*
 * Declares a final, bodyless subclass of LegacyDrawableBase that adds no behaviour.
 */
package app.bridge;

import legacy.LegacyDrawableBase;

public final class LegacyBridge extends LegacyDrawableBase {}
