package mlerrors;

/** Failure of a machine-learning task run in the background. */
public class MlTaskException extends Exception {
    public MlTaskException(String message, Exception cause) {
        super(message, cause);
    }
}
