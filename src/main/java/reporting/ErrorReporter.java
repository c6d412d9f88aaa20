package reporting;

public class ErrorReporter {

    public static void report(errors.WrappedException p0) {
    }
}
