/*
 * Holds an AutorizacionPrescripcion list, a text Message and an integer Result.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaObtenerAutorizacionesPrescripciones {
    public ArrayList<AutorizacionPrescripcion> ListaAutorizaciones;
    public String Message;
    public int Result;
}
