package app.api;

public class ENDPOINT {
    public static Object AUTORIZACIONES_ALTA_COMENT;
}
