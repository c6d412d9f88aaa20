package fennorix.virtual.Respuestas;

public class DatosSubcategoria {
    public int IdCategoria;
    public int IdSubcategoria;
    public int OrdenSubcategoria;
    public String Titulo;
    public String UrlImagen;
}
