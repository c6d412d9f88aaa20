/*
 * A marker interface: an Iterable with no members of its own.
 */
package xmlmodel;

public interface ElementContext extends Iterable {
}
