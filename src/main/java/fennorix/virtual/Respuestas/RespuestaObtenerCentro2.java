/*
 * Wraps a list of OficinasActualizacion entries in LISTA_CENTROS.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaObtenerCentro2 {
    public ArrayList<OficinasActualizacion> LISTA_CENTROS;
}
