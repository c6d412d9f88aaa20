package xmlmodel;

/** Gives the namespace prefix in force for a reference in the element's scope. */
public interface NamespaceResolver {
    String resolve(String reference);
}
