/*
 * Runs one of two delayed follow-ups for a ProviderSearchTask, chosen by mode: mode 0 clears the
 * activity's busy flag, and any other mode hides the task's pagination progress layout.
 */
package fennorix.virtual.BuscarMedico;

import android.view.View;

public final class DelayedPostExecuteRunnable implements Runnable {
    public final int mode;
    public final ProviderSearchTask task;

    public DelayedPostExecuteRunnable(ProviderSearchTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        // Mode 0 is posted when a search finds no network, and mode 1 is posted after a finished
        // search that showed progress.
        switch (mode) {
            case 0:
                try {
                    this.task.activity.busy = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                this.task.progressLayout.setVisibility(View.GONE);
                return;
        }
    }
}
