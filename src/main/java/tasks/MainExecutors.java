package tasks;

public class MainExecutors {
    public static java.util.concurrent.Executor MAIN;
}
