/*
 * Reaching the TuotempoFechaCitaOnline list takes three steps, retorna then results then
 * availabilities, and any level left unset is null; searchid is text kept beside retorna.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaTuotempoCitas {
    public RespuestaTuotempoCitas.Retorna retorna;
    public String searchid;

    public static class Retorna {
        public Results results;
    }

    public static class Results {
        public ArrayList<TuotempoFechaCitaOnline> availabilities;
    }
}
