package validation;

public class TextChecks {

    public static Object isEmpty(String p0) {
        return null;
    }
}
