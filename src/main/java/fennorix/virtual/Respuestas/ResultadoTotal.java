/*
 * Plain holder of sixteen int fields, named after languages such as english and french, kinds such
 * as hospital and laboratory, and totalRows; each stays 0 until set.
 */
package fennorix.virtual.Respuestas;

public class ResultadoTotal {
    public int arabian;
    public int catalan;
    public int english;
    public int euskera;
    public int french;
    public int german;
    public int hospital;
    public int italian;
    public int laboratory;
    public int medicalCenter;
    public int medicalTransport;
    public int oxigentherapy;
    public int portuguese;
    public int professional;
    public int russian;
    public int totalRows;
}
