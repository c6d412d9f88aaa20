/*
 * Holds a list of Type entries plus the text fields result and sessionid.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaFormatoTarjetas {
    public ArrayList<Type> types;
    public String result;
    public String sessionid;
}
