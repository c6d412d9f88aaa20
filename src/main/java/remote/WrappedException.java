package remote;

public class WrappedException {

    public WrappedException() {
    }

    public WrappedException(android.os.RemoteException p0) {
    }
}
