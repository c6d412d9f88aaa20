/*
 * Runnable that passes a LoadTask's result, cast to Calendar, to populateDatePages on the
 * LoadTask's owner cast to OnlineAppointmentFragment; both switch branches do the same thing, so
 * owner and result must have those types or the casts throw.
 */
package fennorix.virtual;

import java.util.Calendar;

public final class CalendarRefreshTask implements Runnable
{
    public final int mode;
    public final LoadTask owner;


    public CalendarRefreshTask(LoadTask task, int mode)
    {
        this.mode = mode;
        this.owner = task;
    }

    @Override
    public final void run()
    {
        LoadTask task;
        switch (this.mode)
        {
            default:
                task = this.owner;
                ((OnlineAppointmentFragment)(task.owner)).populateDatePages((Calendar)task.result);
                return;
            case 0:
                task = this.owner;
                ((OnlineAppointmentFragment)(task.owner)).populateDatePages((Calendar)task.result);
                return;
        }
    }
}
