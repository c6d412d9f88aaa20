package builders;

public class PolizaRequestBuilder {

    public static java.util.LinkedHashMap buildModificacionCita(int p0, int p1, String p2, String p3, String p4, int p5, String p6, int p7, String p8, String p9, boolean p10, int p11) {
        return null;
    }

    public static Object buildPreguntasUsuario(int p0, int p1) {
        return null;
    }

    public static Object build(int p0, int p1, int p2, int p3) {
        return null;
    }
}
