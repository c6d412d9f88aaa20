package fennorix.virtual.Respuestas;

public class EspecialidadHyperion {
    public int Id;
    public String Name;
    public String activityid;
    public boolean con_videoconsulta;
    public String llamada_videoconsulta;
}
