package exif;

public class ExifUtils {

    public static int readExif(java.io.InputStream p0) {
        return 0;
    }
}
