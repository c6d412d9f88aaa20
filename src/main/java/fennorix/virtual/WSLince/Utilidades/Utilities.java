/*
 * Shared static constants: numeric origin codes, a decoded session dialog tag, and screen width
 * and height fields that start at zero.
 */
package fennorix.virtual.WSLince.Utilidades;

import strings.StringDecryptor;

public class Utilities {

    private final static String TAG = StringDecryptor.decrypt(-2115853627131350683L);
    private static int screenWidth=0;
    private static int screenHeight=0;

    /**
     * The origin codes are distinct hundreds from 100 to 900, and 777 is a neutral code that
     * matches none of them.
     */
    public static final int ORIGIN_SPLASH = 100;
    public static final int ORIGIN_LOGIN = 200;
    public static final int ORIGIN_PROFESSIONAL=300;
    public static final int ORIGIN_SPECIALITY=400;
    public static final int ORIGIN_HOME=500;
    public static final int ORIGIN_NEW_OPERATION=600;
    public static final int ORIGIN_OPERATIONS_HISTO=700;
    public static final int ORIGIN_SETTINGS=800;
    public static final int ORIGIN_SUPPORT=900;
    public static final int ORIGIN_NEUTRAL=777;

    public static final String TAG_DIALOG_SESSION = StringDecryptor.decrypt(-2115853670081023643L);
}
