/*
 * Holds an AutorizacionPrescripcion list with integer Result and TotalAutorizaciones; ListaCopagos
 * and ListaPreguntas are plain text.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaUltimaAutorizacion {
    public ArrayList<AutorizacionPrescripcion> ListaAutorizaciones;
    public int Result;
    public int TotalAutorizaciones;
    public String ListaCopagos;
    public String ListaPreguntas;
}
