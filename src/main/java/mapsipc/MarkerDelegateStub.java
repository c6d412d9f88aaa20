package mapsipc;

public class MarkerDelegateStub {

    public static mapsipc.MarkerDelegate asInterface(android.os.IBinder p0) {
        return null;
    }
}
