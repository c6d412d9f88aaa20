package crypto;

/** Another name of the hidden-string lookup: hands on to {@link strings.StringDecryptor}. */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(long id) {
        return strings.StringDecryptor.decrypt(id);
    }
}
