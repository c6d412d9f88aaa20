/*
 * Plain holder of three text fields: NOMBRE, APELLIDO1 and APELLIDO2.
 */
package fennorix.virtual.Respuestas;

public class RespuestaValidacionVolante2 {
    public String APELLIDO1;
    public String APELLIDO2;
    public String NOMBRE;
}
