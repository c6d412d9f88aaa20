/*
 * Holds a DatosRecibo list, an integer Result and ListaTarjetas as plain text.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaRecibos {
    public ArrayList<DatosRecibo> ListaRecibosUnicos;
    public int Result;
    public String ListaTarjetas;
}
