/*
 * Holds a text Result and a list of PreguntaActualizacion entries.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaActualizacionFAQS {
    public String Result;
    public ArrayList<PreguntaActualizacion> listaPreguntas;
}
