package errors;

import android.os.RemoteException;

/** An unchecked failure: a remote call that failed, or a state that is not ready yet. */
public class WrappedException extends RuntimeException {
    public WrappedException(RemoteException cause) {
        super(cause);
    }

    public WrappedException(String message) {
        super(message);
    }
}
