/*
 * COD_LATITUD and COD_LONGITUD are strings, unlike the double coordinates in DatosProvider.
 */
package fennorix.virtual.Respuestas;

public class DatosAsegurado {
    public String COD_LATITUD;
    public String COD_LONGITUD;
    public String COD_POSTAL;
    public String RED_PRESTACIONAL;
}
