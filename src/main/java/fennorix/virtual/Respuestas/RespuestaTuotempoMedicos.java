/*
 * Wraps a single TuotempoListaMedicos in the retorna field.
 */
package fennorix.virtual.Respuestas;

public class RespuestaTuotempoMedicos {
    public TuotempoListaMedicos retorna;
}
