package requests;

public class RequestFactory {

    public static Object buildServicesRequest(int p0, int p1) {
        return null;
    }
}
