package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaLugares {
    public ArrayList salida;
}
