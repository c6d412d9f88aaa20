package tasks;

public class TaskRunner {
    public Object active;

    public void execute() {
    }
}
