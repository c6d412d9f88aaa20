package fennorix.virtual.WSLince.DataModel;

import fennorix.virtual.Respuestas.PolizaVisibilidad;

import java.util.ArrayList;

/**
 * The identification requests found for one policy; the policy is set by the caller.
 */
public class RespuestaConsultaPeticionesIdentificacion {
    public ArrayList<ConsultaPeticionesIdentificacion> lista;
    public PolizaVisibilidad polizaVisibilidad;
}
