package strings;

/** Another name of the hidden-string lookup: hands on to {@link strings.StringDecryptor}. */
public final class DecryptedString {

    private DecryptedString() {
    }

    public static String decrypt(long id) {
        return strings.StringDecryptor.decrypt(id);
    }
}
