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
        this.FAQText = PreguntaDetalle; // the stored question text, shown by app.faq.FaqAdapter
        this.Orden = Orden;
    }

    /**
     * A FAQ entry from an update: its Id (numeric) and its detail, the FAQ's JSON (order,
     * category and subcategory texts, question text and answer).
     */
    public DatosPregunta(PreguntaActualizacion p) {
        DatosPregunta d = new com.google.gson.Gson().fromJson(p.PreguntaDetalle, DatosPregunta.class);
        this.IdFAQ = Integer.parseInt(p.Id.trim());
        this.PreguntaDetalle = p.PreguntaDetalle;
        this.Orden = d.Orden;
        this.CategoriaText = d.CategoriaText;
        this.SubcategoriaText = d.SubcategoriaText;
        this.FAQText = d.FAQText;
        this.Respuesta = d.Respuesta;
    }
}
