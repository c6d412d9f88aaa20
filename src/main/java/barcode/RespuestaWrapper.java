package barcode;

public class RespuestaWrapper {
    public static Object result;
}
