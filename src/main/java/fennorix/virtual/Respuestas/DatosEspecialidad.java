/*
 * A specialty entry: int IdEspecialidad with title and description strings.
 */
package fennorix.virtual.Respuestas;

public class DatosEspecialidad {
    public String Descripcion;
    public int IdEspecialidad;
    public String Titulo;
}
