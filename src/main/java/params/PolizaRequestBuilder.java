package params;

public class PolizaRequestBuilder {

    public static java.util.LinkedHashMap<String, Object> buildParams(int p0, int p1, int p2, String p3, String p4) {
        return null;
    }

    public static java.util.LinkedHashMap build(int p0, int p1, int p2, String p3, String p4) {
        return null;
    }
}
