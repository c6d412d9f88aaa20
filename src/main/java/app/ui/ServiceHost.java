package app.ui;

/**
 * Holds the service whose life follows its owner's: StartAction starts it and StopAction stops
 * it, once the host has one.
 */
public abstract class ServiceHost {
    /** A service that can be started and stopped. */
    public interface Service {
        void start();

        void stop();
    }

    protected Service service;

    public static Service getService(ServiceHost host) {
        return host.service;
    }
}
