package app.maps.bridge;

public abstract class RequestParams {

    public static java.util.LinkedHashMap<String, Object> authenticationParams() {
        return null;
    }

    public static java.util.LinkedHashMap buildCardRequest(String p0, String p1, int p2, int p3, int p4, int p5, String p6, String p7, boolean p8, boolean p9, String p10, int p11, String p12, int p13, String p14, String p15, String p16, String p17, String p18, String p19, String p20, int p21) {
        return null;
    }

    public static java.util.LinkedHashMap buildComentariosVisitas(String p0) {
        return null;
    }

    public static Object buildCommentParams(String p0, Integer p1, Integer p2, int p3, int p4) {
        return null;
    }

    public static java.util.Map buildDocumentacionParams(String p0, String p1, String p2, String p3, String p4, String p5, int p6) {
        return null;
    }

    public static java.util.LinkedHashMap buildLogin(int p0, String p1, String p2) {
        return null;
    }

    public static Object build(String p0) {
        return null;
    }

    public static Object build(String p0, String p1, String p2, String p3, String p4, String p5, int p6) {
        return null;
    }

    public static fennorix.virtual.Respuestas.RespuestaAutenticar create() {
        return null;
    }

    public static java.util.LinkedHashMap create(int p0, int p1, String p2) {
        return null;
    }

    public static String encode(int p0, String p1, String p2) {
        return null;
    }

    public static java.util.LinkedHashMap forFile(int p0, String p1, String p2, int p3) {
        return null;
    }

    public static java.util.LinkedHashMap forSpeciality(int p0) {
        return null;
    }

    public static java.util.LinkedHashMap<String, Object> forTalon(String p0) {
        return null;
    }

    public static java.util.LinkedHashMap forUser(int p0, int p1) {
        return null;
    }

    public static java.util.LinkedHashMap<String, Object> loginParams(int p0, String p1, String p2) {
        return null;
    }

    public static java.util.LinkedHashMap newParams() {
        return null;
    }

    public static java.util.LinkedHashMap of(String p0) {
        return null;
    }

    public abstract void writePixel(image.PixelBuffer sed, int[] samples, int x, int y);
}
