package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class TuotempoResultConsultaCitas {
    public ArrayList<fennorix.virtual.Respuestas.TuotempoDatosCita> results;
}
