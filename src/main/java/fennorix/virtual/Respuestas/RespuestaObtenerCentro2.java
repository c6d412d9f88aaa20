package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaObtenerCentro2 {
    public ArrayList<fennorix.virtual.Respuestas.OficinasActualizacion> LISTA_CENTROS;
}
