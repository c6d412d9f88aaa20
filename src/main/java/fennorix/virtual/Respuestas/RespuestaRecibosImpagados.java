/*
 * Holds DatosReciboImpagado entries in ListaReciboIndividual and an integer Result.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaRecibosImpagados {
    public ArrayList<DatosReciboImpagado> ListaReciboIndividual;
    public int Result;
}
