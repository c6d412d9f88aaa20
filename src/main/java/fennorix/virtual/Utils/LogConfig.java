package fennorix.virtual.Utils;

/**
 * Shared log level read by the dispatch code.
 */
public final class LogConfig {

    public static int level;
}
