package codec;

/** Another name of the hidden-string lookup: hands on to {@link strings.StringDecryptor}. */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(long id) {
        return strings.StringDecryptor.decrypt(id);
    }
}
