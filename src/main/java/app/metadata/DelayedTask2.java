package app.metadata;

public class DelayedTask2 {
    public static java.util.List DELAYED_TASK2_TAGS;
}
