package provider;

/** Hands out the instance of one registered service. */
public interface ServiceHolder {
    Object get();
}
