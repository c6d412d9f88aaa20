/*
 * Holds a Message, an integer Result and VolantesPDF as text.
 */
package fennorix.virtual.Respuestas;

public class RespuestaDescargaVolantes {
    public String Message;
    public int Result;
    public String VolantesPDF;
}
