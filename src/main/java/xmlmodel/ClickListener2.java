package xmlmodel;

/** The attributes of an XML element as read, each a ResponseCallback. */
public interface ClickListener2 extends Iterable {
}
