package fennorix.virtual.Respuestas;

public class RespuestaTuotempoConsultaCitas {
    public fennorix.virtual.Respuestas.TuotempoResultConsultaCitas retorna;
}
