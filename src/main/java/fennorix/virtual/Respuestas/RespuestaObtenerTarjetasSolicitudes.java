package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaObtenerTarjetasSolicitudes {
    public ArrayList<fennorix.virtual.Respuestas.Tarjeta> ListaTarjetas;
    public int Result;
}
