package tasks;

import fennorix.virtual.Asistencias.AsistenciasMedicasActivity;
import fennorix.virtual.Utils.AppUtils;

/** Posted a second after a back press on the medical-visits screen: hides the keyboard again. */
public class IndexedTask implements Runnable {
    private final AsistenciasMedicasActivity activity;

    public IndexedTask(int kind, AsistenciasMedicasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.hideKeyboard(this.activity.activity);
    }
}
