package keys;

public class MasterKeyHolder {
    public Object fragmentManager;
    public static Object monitor;

    public MasterKeyHolder() {
    }

    public MasterKeyHolder(int p0, boolean p1) {
    }

    public MasterKeyHolder(int p0) {
    }
}
