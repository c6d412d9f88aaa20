package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads the EXIF data (such as the orientation) of an image from its stream. */
public class ExifHelper {
    public static ExifInterface fromStream(InputStream in) throws IOException {
        return new ExifInterface(in);
    }
}
