/*
 * Lists event kinds, of which UPDATE_IMAGEN_USUARIO is the only one.
 */
package events;

public enum EventType {
    UPDATE_IMAGEN_USUARIO;
}
