/*
 * Plain holder of a Codigo with its Descripcion text.
 */
package fennorix.virtual.Respuestas;

public class Lugar {
    public String Codigo;
    public String Descripcion;
}
