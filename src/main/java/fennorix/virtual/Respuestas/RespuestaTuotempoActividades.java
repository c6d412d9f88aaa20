/*
 * Wraps a Retorna whose results list holds TuotempoActividad entries, plus providersInfo as plain
 * text.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaTuotempoActividades {
    public RespuestaTuotempoActividades.Retorna retorna;
    public String providersInfo;

    public static class Retorna {
        public ArrayList<TuotempoActividad> results;
    }
}
