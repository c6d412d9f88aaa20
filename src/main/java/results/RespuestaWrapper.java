package results;

public class RespuestaWrapper {
    public static Object data;
}
