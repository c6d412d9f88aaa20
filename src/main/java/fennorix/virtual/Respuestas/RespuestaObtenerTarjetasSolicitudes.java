/*
 * Holds a Tarjeta list, an integer Result and ListaRecibosUnicos as plain text.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaObtenerTarjetasSolicitudes {
    public ArrayList<Tarjeta> ListaTarjetas;
    public int Result;
    public String ListaRecibosUnicos;
}
