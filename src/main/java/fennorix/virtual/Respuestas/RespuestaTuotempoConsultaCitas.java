/*
 * Wraps a single TuotempoResultConsultaCitas in the retorna field.
 */
package fennorix.virtual.Respuestas;

public class RespuestaTuotempoConsultaCitas {
    public TuotempoResultConsultaCitas retorna;
}
