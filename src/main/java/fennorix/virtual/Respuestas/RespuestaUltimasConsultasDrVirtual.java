package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaUltimasConsultasDrVirtual {
    public ArrayList<fennorix.virtual.Respuestas.ConsultaDrVirtual> ListaPreguntas;
    public int Result;
    public int TotalPreguntas;
}
