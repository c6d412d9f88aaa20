package messages;

public class MessageCatalog {

    public static Object getString(String p0) {
        return null;
    }
}
