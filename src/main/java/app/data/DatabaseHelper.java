package app.data;

public class DatabaseHelper {

    public static java.util.ArrayList getFaqItems() {
        return null;
    }

    public static void getInstance(android.content.Context p0) {
    }
}
