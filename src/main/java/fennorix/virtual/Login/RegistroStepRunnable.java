/*
 * Runnable built with a RegistroActivity and an action code; every code, whether 0, 1 or any
 * other, calls mostrarPantalla(3) on the activity, so the code stored does not change the effect.
 */
package fennorix.virtual.Login;

public final class RegistroStepRunnable implements Runnable {
    public final int action;
    public final RegistroActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.mostrarPantalla(3);
                return;
            case 1:
                this.activity.mostrarPantalla(3);
                return;
            default:
                this.activity.mostrarPantalla(3);
                return;
        }
    }

    public RegistroStepRunnable(RegistroActivity registroActivity, int i) {
        this.action = i;
        this.activity = registroActivity;
    }
}
