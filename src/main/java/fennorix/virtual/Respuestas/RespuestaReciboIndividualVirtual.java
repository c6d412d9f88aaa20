package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaReciboIndividualVirtual {
    public ArrayList<fennorix.virtual.Respuestas.DatosReciboIndividual> ListaReciboIndividual;
    public int Result;
}
