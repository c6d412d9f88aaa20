/*
 * Holds a DatosProvider list, a ResultadoTotal of counts and a text retorna field.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaBusqueda4 {
    public ArrayList<DatosProvider> providersInfo;
    public ResultadoTotal totalResult;
    public String retorna;
}
