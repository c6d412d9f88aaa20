package compat;

public class ExifHelper {

    public static int fromStream(java.io.InputStream p0) {
        return 0;
    }
}
