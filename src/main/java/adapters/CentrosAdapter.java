package adapters;

public class CentrosAdapter {

    public static Object filter(String p0) {
        return null;
    }
}
