package reporting;

import java.util.ArrayList;

/** Prepares an exception about to be thrown: its stack trace starts at the caller, not here. */
public class ErrorReporter {

    public static <T extends Throwable> T report(T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        ArrayList<StackTraceElement> kept = new ArrayList<>();
        for (StackTraceElement element : trace) {
            if (!ErrorReporter.class.getName().equals(element.getClassName())) {
                kept.add(element);
            }
        }
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return throwable;
    }
}
