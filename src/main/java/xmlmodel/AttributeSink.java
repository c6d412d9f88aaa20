/*
 * An Iterable that creates and returns a named attribute from a name and value.
 */
package xmlmodel;

public interface AttributeSink extends Iterable {
   NamedValue createAttribute(String name, String value);
}
