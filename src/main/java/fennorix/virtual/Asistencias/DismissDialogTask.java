/*
 * Runnable that dismisses the fragment's current dialog when run. Every action branch does the
 * same thing: nothing if owner.dialog is null, otherwise dismiss, and any exception is printed
 * rather than thrown. The field is read when run() is called, so it dismisses whatever dialog the
 * fragment holds at that moment, not the one it held when the task was created.
 */
package fennorix.virtual.Asistencias;

public final class DismissDialogTask implements Runnable {
    /**
     * Selects a branch, but all branches are identical, so the value does not change the result.
     */
    public final int action;
    public final VisitCommentFragment owner;

    public DismissDialogTask(VisitCommentFragment self, int type) {
        this.action = type;
        this.owner = self;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                try {
                    if (owner.dialog != null) {
                        owner.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    if (owner.dialog != null) {
                        owner.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    if (owner.dialog != null) {
                        owner.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if (owner.dialog != null) {
                        owner.dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
