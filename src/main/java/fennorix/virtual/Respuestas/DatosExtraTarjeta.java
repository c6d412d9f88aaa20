/*
 * The NombreCompleto field has the same name as its type; tipoproducto is the only int.
 */
package fennorix.virtual.Respuestas;

public class DatosExtraTarjeta {
    public String NIF;
    public String NIF_digitalizado;
    public NombreCompleto NombreCompleto;
    public String TipoDocumento;
    public String codproducto;
    public String producto;
    public int tipoproducto;
}
