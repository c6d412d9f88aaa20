/*
 * Plain holder with an integer Id, a boolean con_videoconsulta flag and six text fields, with no
 * behaviour.
 */
package fennorix.virtual.Respuestas;

public class EspecialidadHyperion {
    public int Id;
    public String Name;
    public String activityid;
    public boolean con_videoconsulta;
    public String llamada_videoconsulta;
    public String IMP_TALON;
    public String FEC_VENCIMIENTO;
    public String DES_SERVICIO;
}
