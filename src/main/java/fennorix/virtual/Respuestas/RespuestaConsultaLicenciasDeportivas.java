/*
 * Holds a list of RespuestaLicencia entries and an integer Result.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaConsultaLicenciasDeportivas {
    public ArrayList<RespuestaLicencia> ListaLicencias;
    public int Result;
}
