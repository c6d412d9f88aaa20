package tasks;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
