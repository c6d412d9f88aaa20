package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaRecibosImpagados {
    public ArrayList<fennorix.virtual.Respuestas.DatosReciboImpagado> ListaReciboIndividual;
    public int Result;
}
