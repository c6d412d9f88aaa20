package strings;

/** Another name of the hidden-string lookup: hands on to {@link strings.StringDecryptor}. */
public final class StringTable {

    private StringTable() {
    }

    public static String res(long id) {
        return strings.StringDecryptor.decrypt(id);
    }
}
