/*
 * Wraps a results list of TuotempoMedico entries; the list is null until assigned.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class TuotempoListaMedicos {
    public ArrayList<TuotempoMedico> results;
}
