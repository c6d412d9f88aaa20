package app.metadata;

import java.util.Collections;
import java.util.List;

/**
 * One group of the tags that {@link AllTags} collects. Which tags the group holds can't be told
 * from the code that reads it, so it holds none.
 */
public interface ExtraTags {
    List EXTRA_TAGS = Collections.emptyList();
}
