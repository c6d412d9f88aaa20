package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaDatosPoliza {
    public ArrayList<fennorix.virtual.Respuestas.DatosPolizaAP> ListaDatosPoliza;
    public int Result;
}
