package fennorix.virtual.WSLince.DataModel;

import java.util.ArrayList;

public class RespuestaConsultaPeticionesIdentificacion {
    public ArrayList lista;
    public fennorix.virtual.Respuestas.PolizaVisibilidad polizaVisibilidad;
}
