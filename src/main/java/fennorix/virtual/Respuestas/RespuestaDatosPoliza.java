/*
 * Holds a list of DatosPolizaAP entries and an integer Result.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaDatosPoliza {
    public ArrayList<DatosPolizaAP> ListaDatosPoliza;
    public int Result;
}
