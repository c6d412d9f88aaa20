package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaCopagos {
    public ArrayList<fennorix.virtual.Respuestas.DatosCopago> ListaCopagos;
}
