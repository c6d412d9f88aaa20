/*
 * Declares a read-only list of SimpleTagInfo entries for the JPEGTables and ImageSourceData tags;
 * AllTags places this list second in its combined list.
 */
package app.metadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import taginfo.SimpleTagInfo;

/** Provides the JPEGTables and ImageSourceData tags. */
public interface TiffTags {
    List TIFF_TAGS = Collections.unmodifiableList(Arrays.asList(
              new SimpleTagInfo(347, -1, InactivityTask.EXIF_DIRECTORY_UNKNOWN, "JPEGTables")
            , new SimpleTagInfo(37724, 1, InactivityTask.EXIF_DIRECTORY_IFD0, "ImageSourceData")
    ));
}
