package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaActualizacionOficinas {
    public String Result;
    public ArrayList<fennorix.virtual.Respuestas.OficinasActualizacion> listaOficinas;
}
