package fennorix.virtual.Utils;

/**
 * Shared configuration value read by the authorization screens.
 */
public final class AppConfig {

    public static int mode;
}
