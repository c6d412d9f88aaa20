/*
 * Holds ConsultaDrVirtual entries with integer Result and TotalPreguntas, plus ListaCopagos as
 * text.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaUltimasConsultasDrVirtual {
    public ArrayList<ConsultaDrVirtual> ListaPreguntas;
    public int Result;
    public int TotalPreguntas;
    public String ListaCopagos;
}
