package tasks;

/** A pending run of a TaskRunner, posted to run later. */
public class ScheduledRun {
    public final TaskRunner runner;

    public ScheduledRun(TaskRunner runner) {
        this.runner = runner;
    }
}
