package tasks;

/** Work that is scheduled to run once; active while a run is pending. */
public abstract class TaskRunner {
    public boolean active;

    public abstract void execute();
}
