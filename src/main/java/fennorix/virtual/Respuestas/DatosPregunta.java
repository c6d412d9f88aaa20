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
}
