package binder;

public class BinderProxy {

    public android.os.Parcel obtainParcel() {
        return null;
    }

    public void transact(android.os.Parcel p0, int p1) {
    }
}
