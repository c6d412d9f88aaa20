package legacy;

/**
 * Base of the app's drawable bridge (app.bridge.LegacyBridge). Nothing calls a member of it, so
 * it declares none.
 */
public abstract class LegacyDrawableBase {
}
