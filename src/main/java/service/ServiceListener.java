package service;

/** A listener of a bound service, kept by the wrapper that holds it. */
public interface ServiceListener {
}
