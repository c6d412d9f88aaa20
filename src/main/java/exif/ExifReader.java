/*
 * Reads an image stream's EXIF data through ExifHelper.fromStream; read failures surface as
 * IOException.
 */
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Another name of {@link ExifHelper}. */
public class ExifReader {
    public static ExifInterface read(InputStream in) throws IOException {
        return ExifHelper.fromStream(in);
    }
}
