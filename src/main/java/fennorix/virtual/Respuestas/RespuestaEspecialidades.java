/*
 * Wraps a list of DatosEspecialidad entries in the salida field.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaEspecialidades {
    public ArrayList<DatosEspecialidad> salida;
}
