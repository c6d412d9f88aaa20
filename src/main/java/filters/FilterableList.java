package filters;

public class FilterableList {

    public static Object filter(String p0) {
        return null;
    }
}
