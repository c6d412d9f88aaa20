package company;

/** Another name of the hidden-string lookup: hands on to {@link strings.StringDecryptor}. */
public final class CompanyUtils {

    private CompanyUtils() {
    }

    public static String decode(long id) {
        return strings.StringDecryptor.decrypt(id);
    }
}
