/*
 * Declares one lookup that returns a service for a given class.
 */
package service;

public interface ServiceLocator {
    Object getService(Class serviceClass);
}
