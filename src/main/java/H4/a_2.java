package H4;

/** Another name of the hidden-string lookup: hands on to {@link strings.StringDecryptor}. */
public final class a_2 {

    private a_2() {
    }

    public static String a(long id) {
        return strings.StringDecryptor.decrypt(id);
    }
}
