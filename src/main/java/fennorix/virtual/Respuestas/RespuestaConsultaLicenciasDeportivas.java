package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaConsultaLicenciasDeportivas {
    public ArrayList<fennorix.virtual.Respuestas.RespuestaLicencia> ListaLicencias;
    public int Result;
}
