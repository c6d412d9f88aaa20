/*
 * Plain holder of two text fields, cod_error and salida.
 */
package fennorix.virtual.Respuestas;

public class RespuestaDireccion {
    public String cod_error;
    public String salida;
}
