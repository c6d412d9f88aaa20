/*
 * Declares an empty abstract base class that adds no state or behaviour.
 */
package loader;

public abstract class BaseLoader {
}
