package pdf;

public class TextEncoding {

    public static void toBytes(String p0) {
    }
}
