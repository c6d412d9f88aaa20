package fennorix.virtual.Respuestas;

public class DatosPregunta {
    public String CategoriaText;
    public String FAQText;
    public int IdFAQ;
    public int Orden;
    public String PreguntaDetalle;
    public String Respuesta;
    public String RespuestaModificacion;
    public String SubcategoriaText;
    public String detalle;
    public String respuesta;

    public DatosPregunta() {
    }

    public DatosPregunta(int IdFAQ, String PreguntaDetalle, int Orden) {
        this.IdFAQ = IdFAQ;
        this.PreguntaDetalle = PreguntaDetalle;
        this.Orden = Orden;
    }

    /**
     * A FAQ entry from an update: its Id (numeric) and detail text.
     */
    public DatosPregunta(PreguntaActualizacion p) {
        this.IdFAQ = Integer.parseInt(p.Id.trim());
        this.PreguntaDetalle = p.PreguntaDetalle;
    }
}
