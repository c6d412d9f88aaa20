/*
 * Plain holder of two text fields, DESC_HORARIO and HORARIO.
 */
package fennorix.virtual.Respuestas;

public class HorarioCentro {
    public String DESC_HORARIO;
    public String HORARIO;
}
