package tasks;

public class TaskExecutionException {

    public boolean getCause() {
        return false;
    }
}
