package validation;

/** Text checks for form fields. */
public class TextChecks {
    /** True for null, empty or blank text. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
