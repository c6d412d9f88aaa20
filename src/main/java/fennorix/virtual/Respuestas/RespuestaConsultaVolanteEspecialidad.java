package fennorix.virtual.Respuestas;

public class RespuestaConsultaVolanteEspecialidad {
    public String ListadoPrestaciones;
    public String Message;
    public int Result;
}
