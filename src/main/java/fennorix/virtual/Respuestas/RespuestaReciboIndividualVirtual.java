/*
 * Holds a DatosReciboIndividual list and an integer Result.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaReciboIndividualVirtual {
    public ArrayList<DatosReciboIndividual> ListaReciboIndividual;
    public int Result;
}
