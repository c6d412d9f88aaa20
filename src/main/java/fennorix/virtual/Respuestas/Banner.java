/*
 * One banner: its Enlace, Src and Titulo strings, with no behavior.
 */
package fennorix.virtual.Respuestas;

public class Banner {
    public String Enlace;
    public String Src;
    public String Titulo;
}
