package mapsipc;

public class BinderProxy {

    public android.os.Parcel obtainParcel() {
        return null;
    }

    public android.os.Parcel transact(android.os.Parcel p0, int p1) {
        return null;
    }
}
