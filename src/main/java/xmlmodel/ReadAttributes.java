package xmlmodel;

/** The attributes of an XML element as read, each a ReadAttribute. */
public interface ReadAttributes extends Iterable {
}
