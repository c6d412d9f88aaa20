/*
 * An empty interface that declares no methods and adds no behaviour.
 */
package fennorix.virtual;

public interface Marker {
}
