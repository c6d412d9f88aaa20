package fennorix.virtual.Respuestas;

import java.util.ArrayList;

public class RespuestaUltimaAutorizacion {
    public ArrayList<fennorix.virtual.Respuestas.AutorizacionPrescripcion> ListaAutorizaciones;
    public int Result;
    public int TotalAutorizaciones;
}
