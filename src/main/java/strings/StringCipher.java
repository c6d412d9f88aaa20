package strings;

/** Another name of the hidden-string lookup: hands on to {@link strings.StringDecryptor}. */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(long id) {
        return strings.StringDecryptor.decrypt(id);
    }
}
