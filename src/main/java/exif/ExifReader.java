package exif;

public class ExifReader {

    public static int read(java.io.InputStream p0) {
        return 0;
    }
}
