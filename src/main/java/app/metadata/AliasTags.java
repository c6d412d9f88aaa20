/*
 * Exposes a read-only, one-element list holding the TagInfo for the alias layer metadata tag,
 * which AllTags merges into its combined list.
 */
package app.metadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import taginfo.TagInfo;

/** Provides the Alias Layer Metadata tag. */
public interface AliasTags {
    List ALIAS_TAGS = Collections.unmodifiableList(Arrays.asList(
            new TagInfo("Alias Layer Metadata", 50784, -1, InactivityTask.EXIF_DIRECTORY_UNKNOWN, 2, (byte) 0)
    ));
}
