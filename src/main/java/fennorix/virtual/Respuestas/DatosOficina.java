/*
 * All four fields are strings; their names use accented letters, which Java identifiers allow.
 */
package fennorix.virtual.Respuestas;

public class DatosOficina {
    public String Centro;
    public String Dirección;
    public String Población;
    public String Teléfono;
}
