package theme;

public class Updatable {

    public static Object update() {
        return null;
    }
}
