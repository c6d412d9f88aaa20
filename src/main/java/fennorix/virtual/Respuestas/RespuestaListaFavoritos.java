/*
 * Empty class with no fields or methods; instances carry no data.
 */
package fennorix.virtual.Respuestas;

public class RespuestaListaFavoritos {
}
