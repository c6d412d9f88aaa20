package xmlmodel;

/** One attribute read from an XML element: name, value, prefix, namespace reference, hint. */
public interface ReadAttribute {
    Object getHint();

    String getName();

    String getPrefix();

    String getReference();

    String getValue();

    /** True for attributes the XML layer keeps for itself (such as xmlns declarations). */
    boolean isReserved();
}
