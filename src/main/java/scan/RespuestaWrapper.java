package scan;

public class RespuestaWrapper {
    public static Object result;
}
