/*
 * Nests lists two levels deep: each TuotempoEntity in the outer list holds its own list of
 * HiperionProfessional entries.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaHiperionListaVideoconsultas {
    public ArrayList<RespuestaHiperionListaVideoconsultas.TuotempoEntity> tuotempoEntity;

    public static class TuotempoEntity {
        public ArrayList<HiperionProfessional> professionals;
    }
}
