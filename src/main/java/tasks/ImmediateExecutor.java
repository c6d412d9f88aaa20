package tasks;

public class ImmediateExecutor {
}
