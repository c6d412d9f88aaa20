package provider;

public class ServiceHolder {

    public Object get() {
        return null;
    }
}
