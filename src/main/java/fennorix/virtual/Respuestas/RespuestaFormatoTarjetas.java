package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaFormatoTarjetas {
    public ArrayList<fennorix.virtual.Respuestas.Type> types;
}
