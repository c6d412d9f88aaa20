package xmlmodel;

/** An XML element being read, which owns its attributes. */
public interface InputElement extends NamedValue {
}
