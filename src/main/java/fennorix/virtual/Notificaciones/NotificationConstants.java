/*
 * Holds defaultId, fixed at 0, and makes one decrypt call when the class loads.
 */
package fennorix.virtual.Notificaciones;

import strings.StringDecryptor;

public abstract class NotificationConstants {
    public static final int defaultId;
    static {
        defaultId = 0;
        StringDecryptor.decrypt(-2116631694816759451L);
    }
}
