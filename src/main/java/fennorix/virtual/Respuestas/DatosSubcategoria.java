package fennorix.virtual.Respuestas;

public class DatosSubcategoria {
    public int IdCategoria;
    public int IdSubcategoria;
    public int OrdenSubcategoria;
    public String Titulo;
    public String UrlImagen;

    public DatosSubcategoria() {
    }

    /**
     * A subcategory entry from an update: its Id (numeric) and title text.
     */
    public DatosSubcategoria(PreguntaActualizacion p) {
        this.IdSubcategoria = Integer.parseInt(p.Id.trim());
        this.Titulo = p.PreguntaDetalle;
    }
}
