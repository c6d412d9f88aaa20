package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaConsultas {
    public ArrayList<fennorix.virtual.Respuestas.Consulta> ListaPreguntas;
    public int Result;
}
