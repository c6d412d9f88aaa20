package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaObtenerDoc {
    public ArrayList<fennorix.virtual.Respuestas.Documento> ListaDocumentos;
}
