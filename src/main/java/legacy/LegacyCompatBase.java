package legacy;

/**
 * Base of the app's compatibility bridge (app.bridge.LegacyCompatBridge). Nothing calls a member
 * of it, so it declares none.
 */
public abstract class LegacyCompatBase {
}
