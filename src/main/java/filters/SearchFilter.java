package filters;

public class SearchFilter {

    public static Object filter(String p0) {
        return null;
    }
}
