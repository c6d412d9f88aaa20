package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaHiperionListaVideoconsultas {
    public ArrayList tuotempoEntity;
}
