/*
 * Abstract subclass of loader.BaseLoader that adds no members of its own.
 */
package app.schema;

import loader.BaseLoader;

public abstract class AbstractCacheLoader extends BaseLoader {
}
