package errors;

public class WrappedException {

    public WrappedException() {
    }

    public WrappedException(android.os.RemoteException p0) {
    }

    public WrappedException(String p0) {
    }
}
