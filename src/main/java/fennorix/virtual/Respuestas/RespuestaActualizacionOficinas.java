/*
 * Holds a text Result and a list of OficinasActualizacion entries.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaActualizacionOficinas {
    public String Result;
    public ArrayList<OficinasActualizacion> listaOficinas;
}
