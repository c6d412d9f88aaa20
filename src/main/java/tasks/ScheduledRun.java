package tasks;

public class ScheduledRun {
    public tasks.TaskRunner runner;
}
