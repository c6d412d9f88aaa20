package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaRecibos {
    public ArrayList<fennorix.virtual.Respuestas.DatosRecibo> ListaRecibosUnicos;
    public int Result;
}
