/*
 * Plain holder of three text fields: Id, Ind and PreguntaDetalle.
 */
package fennorix.virtual.Respuestas;

public class PreguntaActualizacion {
    public String Id;
    public String Ind;
    public String PreguntaDetalle;
}
