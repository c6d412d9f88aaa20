package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class ResponseBanner {
    public ArrayList<fennorix.virtual.Respuestas.Banner> salida;
}
