package time;

public class Date {
    public Object month;
    public Object year;

    public static time.Date today() {
        return null;
    }
}
