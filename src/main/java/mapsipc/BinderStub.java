package mapsipc;

public abstract class BinderStub {

    public BinderStub() {
    }

    public BinderStub(String p0) {
    }

    public abstract boolean dispatch(int i, android.os.Parcel parcel, android.os.Parcel parcel2);
}
