/*
 * Holds Consulta entries in ListaPreguntas and an integer Result.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaConsultas {
    public ArrayList<Consulta> ListaPreguntas;
    public int Result;
}
