/*
 * Records suppression through Throwable.addSuppressed, except when built with mode 0, in which
 * case the call does nothing.
 */
package app.throwable;

public final class SuppressionStrategyImpl extends SuppressionStrategy {

    public final int mode;

    public SuppressionStrategyImpl(int mode) {
        this.mode = mode;
    }

    private void suppressNoOp(Throwable self1, Throwable exception) {}

    @Override
    public void suppress(Throwable self, Throwable exception) {
        // mode 0 ignores the suppressed exception
        switch (mode) {
            case 0: break;
            // Any nonzero mode, for example 1 or -1, adds the exception to the platform's
            // suppressed list.
            default: self.addSuppressed(exception);
        }
    }
}
