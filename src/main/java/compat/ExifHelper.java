/*
 * Reads an image stream's EXIF data by handing the stream to exif.ExifHelper.fromStream.
 */
package compat;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Another name of {@link exif.ExifHelper}. */
public class ExifHelper {
    /**
     * Any IOException from reading the stream passes through uncaught.
     */
    public static ExifInterface fromStream(InputStream in) throws IOException {
        return exif.ExifHelper.fromStream(in);
    }
}
