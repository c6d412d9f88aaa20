package ipc;

public class RemoteTransactor {

    public android.os.Parcel obtainParcel() {
        return null;
    }

    public android.os.Parcel transactForResult(android.os.Parcel p0, int p1) {
        return null;
    }

    public void transact(android.os.Parcel p0, int p1) {
    }
}
