/*
 * Base type for recording that one throwable suppressed another; each subclass decides where the
 * record goes.
 */
package app.throwable;

public abstract class SuppressionStrategy {

    private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

    public abstract void suppress(Throwable self, Throwable exception);
}
