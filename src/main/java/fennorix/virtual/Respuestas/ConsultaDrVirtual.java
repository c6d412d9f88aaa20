/*
 * A shorter question record: date and text strings plus RESPONDIDO.
 */
package fennorix.virtual.Respuestas;

public class ConsultaDrVirtual {
    public String FECHA_PREGUNTA;
    public boolean RESPONDIDO;
    public String TEXTO_PREGUNTA;
}
