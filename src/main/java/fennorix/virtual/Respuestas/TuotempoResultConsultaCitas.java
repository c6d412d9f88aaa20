/*
 * Wraps a results list of TuotempoDatosCita entries; the list is null until assigned.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class TuotempoResultConsultaCitas {
    public ArrayList<TuotempoDatosCita> results;
}
