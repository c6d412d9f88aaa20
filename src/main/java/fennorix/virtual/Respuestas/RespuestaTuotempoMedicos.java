package fennorix.virtual.Respuestas;

public class RespuestaTuotempoMedicos {
    public fennorix.virtual.Respuestas.TuotempoListaMedicos retorna;
}
