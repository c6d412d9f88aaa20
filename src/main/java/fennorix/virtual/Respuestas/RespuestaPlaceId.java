package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaPlaceId {
    public ArrayList results;
}
