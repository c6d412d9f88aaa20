/*
 * A policy's network entry: networkId and numOrder are ints, the rest are strings.
 */
package fennorix.virtual.Respuestas;

public class DatosPolizaCuadroMedico {
    public String collectiveId;
    public String id;
    public int networkId;
    public String networkName;
    public int numOrder;
    public String poliza;
}
