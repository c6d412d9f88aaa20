package strings;

/**
 * The one lookup behind every hidden-string call of the app.
 * It decodes nothing: the value is a token made from the id alone,
 * "_" followed by the id's decimal digits.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(long id) {
        String digits = Long.toString(id);
        return "_" + (digits.startsWith("-") ? digits.substring(1) : digits);
    }

    public static String decode(long id) {
        return decrypt(id);
    }
}
