/*
 * Exposes ExifHelper.fromStream under the name readExif; stream failures surface as the same
 * IOException.
 */
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Another name of {@link ExifHelper}. */
public class ExifUtils {
    public static ExifInterface readExif(InputStream in) throws IOException {
        return ExifHelper.fromStream(in);
    }
}
