package messages;

/**
 * The texts of error messages, by key. No message bundle ships with the app, so the key itself
 * is the text.
 */
public class MessageCatalog {

    public static String getString(String key) {
        return key;
    }
}
