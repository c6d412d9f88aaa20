package dates;

public class DateUtils {

    public static Object today() {
        return null;
    }
}
