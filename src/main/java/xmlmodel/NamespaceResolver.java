package xmlmodel;

public class NamespaceResolver {

    public static String resolve(String p0) {
        return null;
    }
}
