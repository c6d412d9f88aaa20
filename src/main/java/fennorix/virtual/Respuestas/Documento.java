/*
 * Plain holder of four public text fields with no behaviour attached.
 */
package fennorix.virtual.Respuestas;

public class Documento {
    public String Asunto;
    public String Directorio;
    public String Fdocumento;
    public String IdTarea;
}
